/*
 * Holds the offer header state: the chosen payment frequency, the options and a low-mileage flag.
 */
package newoffer

data class OfferHeaderViewData(
    val selectedLevy: PaymentFrequency,
    val options: List<NewOfferHeaderOption>,
    val isLowMileageDriver: Boolean,
)
