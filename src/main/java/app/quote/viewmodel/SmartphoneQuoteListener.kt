/*
 * Receives the quote flow's outcomes: a chosen offer with its context, offer state changes, and
 * close or exit requests from a contract.
 */
package app.quote.viewmodel

import offer.context.Offer
import offer.context.OfferContext
import offer.state.OfferState

public interface SmartphoneQuoteListener {
  public fun onDeclarationSelected(offerDeclarationContext: Offer, offerContext: OfferContext)

  public fun onClosed(from: SmartphoneQuoteContract)

  public fun onStateChanged(state: OfferState)

  public fun onExitRequested(from: SmartphoneQuoteContract)
}
