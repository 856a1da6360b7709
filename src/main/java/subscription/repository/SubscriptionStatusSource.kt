/*
 * Exposes a payment intent fetch as an Rx Single, plus a call that records a completed purchase.
 */
package subscription.repository

import io.reactivex.rxjava3.core.Single
import app.housing2.PaymentProvider
import app.ixtador.PaymentIntent

interface SubscriptionStatusSource {
    fun observeState(): Single<PaymentIntent>
    fun recordPurchase(contractAlreadyPayed: Boolean, paymentType: PaymentProvider)
}
