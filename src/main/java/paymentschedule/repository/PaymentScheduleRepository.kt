package paymentschedule.repository

import api.ContractsApi
import app.payment3.ContractPaymentSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import payment.PaymentMapper
import payment.model.PaymentEntity

/**
 * A contract's payment schedule: the stored payments, replaced by the contract's receipts from the
 * backend on each refresh. A failed refresh keeps the stored ones.
 */
class PaymentScheduleRepository(
    private val paymentDao: ContractPaymentSource,
    private val contractsApi: ContractsApi,
) {
    fun getPayments(contractId: String): Flow<List<PaymentEntity>?> = paymentDao.getPayments(contractId)

    suspend fun refreshPayments(contractId: String) {
        contractsApi.getReceiptsByContractContracts(contractId).onSuccess { receipts ->
            withContext(Dispatchers.IO) {
                paymentDao.selectContract(contractId)
                paymentDao.savePayments(receipts.map { PaymentMapper.toPayment(contractId, it) })
            }
        }
    }
}
