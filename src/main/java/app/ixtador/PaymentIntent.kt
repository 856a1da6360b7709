/*
 * Identifier and client secret returned for a regularization payment intent.
 */
package app.ixtador

data class PaymentIntent(val paymentIntentId: String, val paymentIntentClientSecret: String)
