/*
 * Contract for reading offer guarantees, tracking the mobile-selected flag and loading guarantees
 * remotely when available.
 */
package offerdetail

import app.offer.detail.OfferDetailViewData

interface OfferDetailRepository {
    val guaranties: OfferDetailViewData
    val isMobileSelected: Boolean
    fun setMobileAsSelected(value: Boolean)
    fun hasRemoteGuaranties(): Boolean
    suspend fun fetchGuaranties(): OfferDetailViewData
}
