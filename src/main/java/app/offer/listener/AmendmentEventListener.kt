/*
 * Callbacks for an offer being accepted, rejected or updated, each given the NavigationPresenter
 * it came from.
 */
package app.offer.listener

import app.navigation7.NavigationPresenter

interface AmendmentEventListener {
    fun onOfferAccepted(from: NavigationPresenter)
    fun onOfferRejected(from: NavigationPresenter)
    fun onOfferUpdated(from: NavigationPresenter)
}
