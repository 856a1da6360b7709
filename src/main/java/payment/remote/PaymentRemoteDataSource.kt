package payment.remote

import app.ixtador.PaymentIntent
import contract.view.ContractInfo
import io.reactivex.rxjava3.core.Single

/**
 * The backend's payment of a subscription: the payment intent that pays the given contract.
 */
interface PaymentRemoteDataSource {
    fun fetchPaymentIntent(paymentData: ContractInfo): Single<PaymentIntent>
}
