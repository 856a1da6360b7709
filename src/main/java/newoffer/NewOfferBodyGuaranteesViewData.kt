/*
 * Wraps the list of offer body items shown as guarantees.
 */
package newoffer

data class GuaranteesViewData(
    val items: List<OfferBodyItem>,
)
