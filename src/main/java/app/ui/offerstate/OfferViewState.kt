/*
 * Mutable holder for an offer screen's status, view data, selected offer string and
 * mobile-selection flag.
 */
package app.ui.offerstate

import offer.estimate.OfferViewData

data class OfferViewState(
    var state: ViewStatus,
    var viewData: OfferViewData,
    var selectedOffer: String,
    var mobileIsSelected: Boolean
) {
    enum class ViewStatus {
        Setup,
        Update,
        Loading,
    }
}
