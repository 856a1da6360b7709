package payment

/**
 * Class representing data passed between the ViewModel and the UI
 * representing a payment line.
 */
data class PaymentViewData(
    val formattedPeriod: String,
    val paymentStatus: PaymentStatus,
    val formattedAmount: String,
    val extraData: String?
) {
}
