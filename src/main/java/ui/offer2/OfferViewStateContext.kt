/*
 * Holds the offer screen's mobile choice, selected offer and an optional recommended offer.
 */
package ui.offer2

data class OfferViewState(val mobileIsSelected: Boolean,
                          val selectedOffer: String,
                          val recommendedOffer: String? = null
)
