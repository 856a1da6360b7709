/*
 * Abstract store that selects, streams, saves and clears payment entity lists for a contract.
 */
package app.payment3

import kotlinx.coroutines.flow.Flow as Flow2
import payment.model.PaymentEntity

abstract class ContractPaymentSource {

    abstract fun selectContract(contractId: String)

    abstract fun getPayments(contractId: String): Flow2<List<PaymentEntity>?>

    abstract fun savePayments(payment: List<PaymentEntity>)

    abstract fun clear()
}
