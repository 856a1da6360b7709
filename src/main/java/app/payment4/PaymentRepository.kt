package app.payment4

import I80.v_2
import contract.view.ContractInfo
import quotes.SubscriptionContract

/**
 * Internal, so only code in this module can call or implement it.
 */
internal interface PaymentRepository {

    /**
     * Requests the payment for [paymentData] and returns the resulting SubscriptionContract
     */
    fun requestPayment(paymentData : ContractInfo): v_2<SubscriptionContract>
}
