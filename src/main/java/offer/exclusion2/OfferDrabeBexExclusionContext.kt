/*
 * Holds the title resource ID, resolved description text and image resource ID for an exclusion
 * screen.
 */
package offer.exclusion2

data class OfferDrabeBexExclusionContext(
    val title: Int,
    val description: String,
    val image: Int
)
