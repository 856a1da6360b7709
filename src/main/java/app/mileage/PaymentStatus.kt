/*
 * Holds either a Known Int value or Unknown, so a when over it needs both branches.
 */
package app.mileage

sealed class PaymentStatus {
    data class Known(val value: Int) : PaymentStatus()

    data object Unknown : PaymentStatus()
}
