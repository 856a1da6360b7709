package ui.offer2

/**
 * recommendedOffer stays null when no offer is recommended.
 */
internal data class OfferViewStateContext(val mobileIsSelected: Boolean,
                                          val selectedOffer: String,
                                          val recommendedOffer: String? = null
)
