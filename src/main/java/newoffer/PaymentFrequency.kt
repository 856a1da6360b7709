package newoffer

/**
 * OfferHeaderViewData.selectedLevy holds one of these two billing periods.
 */
enum class PaymentFrequency {
    Monthly, Yearly
}
