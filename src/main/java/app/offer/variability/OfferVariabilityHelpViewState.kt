/*
 * View state whose only field is the variability help view data.
 */
package app.offer.variability

data class OfferVariabilityHelpViewState(val viewData: OfferVariabilityHelpViewData)
