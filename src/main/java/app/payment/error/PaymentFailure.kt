/*
 * A closed set of payment failures that are thrown as exceptions: cancellation or decline.
 */
package app.payment.error

sealed class PaymentFailure : Exception() {
    object Cancelled : PaymentFailure()
    object Declined : PaymentFailure()
}
