/*
 * Singleton exception for payment intent failures, with no message or cause.
 */
package app.ixtador

object PaymentIntentError : Exception()
