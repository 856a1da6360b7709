/*
 * Callbacks a host implements to hear when a FormView is closed, hidden or shown, and when an
 * offer, declaration, exclusion or declaration state is chosen. Every event except offer selection
 * and state changes also passes the FormView that raised it.
 */
package app.offer.view

import app.quote3.RenriLixDeclaration
import app.quote.exclusion2.QuoteExclusionChoice
import app.quote.state.DeclarationState
import offer.context.Offer
import offer.context.OfferContext

interface OfferListener {
  fun onViewClosed(from: FormView)

  fun onOfferSelected(
    offerDeclarationContext: Offer,
    offerContext: OfferContext,
    mobileInclusiveSelected: Boolean
  )

  fun onViewHidden(from: FormView)

  fun onViewShown(from: FormView)

  fun onDeclarationSelected(
    declaration: RenriLixDeclaration,
    from: FormView
  )

  fun onStateChanged(state: DeclarationState)

  fun onExclusionAdded(
    exclusion: QuoteExclusionChoice,
    from: FormView
  )
}
