/*
 * Holds the payment intent identifiers and whether the payment sheet should be shown.
 */
package app.payment.sheet

@Suppress("unused")
data class PaymentSheetViewData(
    val intentId: String,
    val intentClientSecret: String,
    val isPaymentVisible: Boolean = true
)
