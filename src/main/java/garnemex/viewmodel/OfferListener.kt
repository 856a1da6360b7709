/*
 * Receives offer events: start, exclusion change and dismissal name the sending view, while
 * declaration and state changes carry only their data.
 */
package garnemex.viewmodel

import app.garnemex.state.DeclarationState
import app.quote.exclusion2.QuoteExclusionChoice
import offer.context.Offer
import offer.context.OfferContext

interface OfferListener {
    fun onOfferDeclared(offerDeclarationContext: Offer, offerContext: OfferContext)
    fun onOfferStarted(from: BaseOfferView)
    fun onExclusionChanged(exclusion: QuoteExclusionChoice, from: BaseOfferView)
    fun onOfferDismissed(from: BaseOfferView)
    fun onStateChanged(state: DeclarationState)
}
