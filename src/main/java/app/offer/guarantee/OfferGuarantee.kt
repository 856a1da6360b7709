package app.offer.guarantee

/**
 * A single guarantee listed in an [OfferGuaranteeSection].
 */
data class OfferGuarantee(
  val title: String,
)
