/*
 * Carries the footer title, a price state and a low-mileage driver flag.
 */
package newoffer

data class NewOfferFooterViewData(
    val title: String,
    val price: Price,
    val isLowMileageDriver: Boolean,
)
