/*
 * Declares the start and stop hooks, two user actions and the view data for an offer detail
 * screen.
 */
package offer.detail

import app.offer.driver.OfferDrabeBexDetailsViewData

interface OfferDetailContract {
    fun onStart()
    fun confirmPurchase()
    fun addToFavorites()
    fun onStop()
    val state: OfferDrabeBexDetailsViewData
}
