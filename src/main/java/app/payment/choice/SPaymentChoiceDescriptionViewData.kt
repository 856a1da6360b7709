/*
 * Text inputs for PaymentChoiceDescription; a null nextPaymentsPricing drops that row's amount and
 * caption lines.
 */
package app.payment.choice

data class SPaymentChoiceDescriptionViewData(
    val todayPaymentPrice: String,
    val todayPaymentDescription: String,
    val nextPaymentsPricing: String?,
    val nextPaymentsSuffix: Int,
    val accessibilityNextPaymentsSuffix: String
)
