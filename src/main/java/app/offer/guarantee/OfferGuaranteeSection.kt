package app.offer.guarantee

/**
 * A section grouping guarantees of an offer.
 *
 * @property id Identifier of the section.
 * @property additionTitle Optional additional title.
 * @property guarantees Guarantees belonging to this section.
 */
data class OfferGuaranteeSection(
  val id: String,
  val additionTitle: String?,
  val guarantees: List<OfferGuarantee>,
)
