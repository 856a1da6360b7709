/*
 * Declares the state an offer detail screen reads and writes: load state, guarantee categories,
 * estimate id, tutorial flag and a header model builder.
 */
package app.offer.detail2

import app.guarantee.GuarantyCategoryModel
import app.offer.detail.OfferDetailViewData
import offerdetail2.LoadState

interface OfferDetailContract {
    var dataLoading: LoadState
    var guaranties: List<GuarantyCategoryModel>
    val estimatedId: String
    var isTutorialShown: Boolean
    fun buildHeaderModel(): OfferDetailViewData
}
