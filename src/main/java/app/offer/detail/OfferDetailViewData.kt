/*
 * Offer detail screen data; selectedOffer is a var, so it can change in place.
 */
package app.offer.detail

import app.guarantee.GuarantyCategoryModel

data class OfferDetailViewData(
    val headerViewData: OfferDetailHeaderViewData,
    val guaranties: List<GuarantyCategoryModel>,
    var selectedOffer: String
)
