/*
 * Display states for a payment row; only Upcoming carries data, a formatted date.
 */
package payment

sealed class PaymentStatus {
    object Litigation : PaymentStatus()
    object Free : PaymentStatus()
    class Upcoming(val onDate: String) : PaymentStatus()
    object InProgress : PaymentStatus()
    object Paid : PaymentStatus()
}
