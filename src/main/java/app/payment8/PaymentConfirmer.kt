package app.payment8

import com.stripe.android.model.c_2

interface PaymentConfirmer {
    fun handleClientSecret(clientSecret: String)

    fun confirmPayment(params: c_2)
}
