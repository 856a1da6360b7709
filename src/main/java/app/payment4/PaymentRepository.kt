package app.payment4

import io.reactivex.rxjava3.core.Single
import contract.view.ContractInfo
import quotes.SubscriptionContract

/**
 * Internal, so only code in this module can call or implement it.
 */
internal interface PaymentRepository {

    /**
     * Requests the payment for [paymentData] and returns the resulting SubscriptionContract
     */
    fun requestPayment(paymentData : ContractInfo): Single<SubscriptionContract>
}
