package app.offer4

/**
 * Both documents default to null, so an offer may carry neither.
 */
data class OfferDocuments(
    val offerId: String,
    val ipid: ButtonModes? = null,
    val dg: ButtonModes? = null
)
