package newoffer

/**
 * isLowMileageDriver also sits on each option, and nothing here keeps them equal.
 */
data class NewOfferHeaderViewData(
    val selectedLevy: PaymentFrequency,
    val options: List<NewOfferHeaderOption>,
    val isLowMileageDriver: Boolean,
)
