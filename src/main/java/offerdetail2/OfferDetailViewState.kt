/*
 * Pairs offer detail view data with a Setup or Update mode; both fields are reassignable vars.
 */
package offerdetail2

import app.offer.detail.OfferDetailViewData

data class OfferDetailViewState(
    var state: OfferDetailMode,
    var viewData: OfferDetailViewData,
) {

    enum class OfferDetailMode {
        Setup,
        Update
    }
}
