/*
 * Wraps the edit view data as the screen's whole state.
 */
package offer.variability

data class OfferVariabilityEditViewState(
    val viewData: OfferVariabilityEditViewData
)
