/*
 * Callbacks for enter, exit and change events, each given its OfferCardActions source.
 */
package app.transition3

import app.offers.presenter.OfferCardActions

interface TransitionCallback {

    fun onEntered(from: OfferCardActions)

    fun onExited(from: OfferCardActions)

    fun onChanged(from: OfferCardActions)

}
