/*
 * Groups a list of OfferAdvantage records under one String id.
 */
package offers

data class OfferAdvantageSection(
	val id: String,
	val advantages: List<OfferAdvantage>
)
