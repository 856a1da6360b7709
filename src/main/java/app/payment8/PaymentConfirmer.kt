/*
 * Contract for handing over a client secret and confirming a Stripe payment intent.
 */
package app.payment8

import com.stripe.android.model.ConfirmPaymentIntentParams

interface PaymentConfirmer {
    fun handleClientSecret(clientSecret: String)

    fun confirmPayment(params: ConfirmPaymentIntentParams)
}
