/*
 * Holds the driver display rows and whether the section is shown.
 */
package offer.driver

data class OfferDrabeBexSection(
    val displayDrabeBex: Boolean,
    var additionalDriversList: MutableList<OfferDrabeBex>
)
