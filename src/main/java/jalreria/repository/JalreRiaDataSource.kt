/*
 * Suspend contract for fetching a regularization payment intent and validating a payment, each
 * returning Result.
 */
package jalreria.repository

import app.ixtador.PaymentIntent

interface JalreRiaDataSource {
    suspend fun getRegularizationPaymentIntent(contractId: String): Result<PaymentIntent>

    suspend fun validatePayment(contractId: String, paymentIntentId: String): Result<Boolean>
}
