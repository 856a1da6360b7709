/*
 * Pairs two Int values, image and content, as one immutable record.
 */
package offers

data class OfferAdvantage(
	val image: Int,
	val content: Int
)
