package quoterepository

import api.QuotesApi
import app.ixtador.PaymentIntent
import contract.view.ContractInfo
import contract2.ContractPaymentMapper
import coroutines.CoroutineContextProvider
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import payment.remote.PaymentRemoteDataSource

/**
 * The payment of a quote's subscription through the quotes API: the contract is sent as the quote's
 * payment and the backend answers with the payment intent that pays it.
 */
class QuotesRepository(
    private val quotesApi: QuotesApi,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) : PaymentRemoteDataSource {

    override fun fetchPaymentIntent(paymentData: ContractInfo): Single<PaymentIntent> {
        // A contract that can't be mapped, or a failed call, makes the Single fail.
        return rxSingle(coroutineDispatchers.io) {
            val payment = ContractPaymentMapper.toContractPayment(paymentData)
            val dto = quotesApi.contractPaymentQuotesV2(paymentData.contractId, payment).getOrThrow()
            PaymentIntent(dto.id, dto.clientSecret)
        }
    }
}
