/*
 * Describes one selectable offer option: its price, guarantees, and its recommended, selected and
 * low-mileage flags.
 */
package newoffer

data class NewOfferHeaderOption(
    val id: String,
    val title: String,
    val price: OfferPrice,
    val guarantees: List<NewOfferHeaderGuarantee>,
    val recommended: Boolean,
    val selected: Boolean,
    val isLowMileageDriver: Boolean,
)
