/*
 * This is a quote flow's session state: a fixed declaration and view state, a replaceable offer
 * context and stored quote, a way to persist a full quote, and a builder for view data.
 */
package app.offer.quote

import app.quote5.QuoteFull
import garrelix.GarneMexDeclaration
import offer.context.OfferContext
import offer.estimate.OfferViewData
import quotes.SubscriptionQuote
import ui.offer2.OfferViewState

interface OfferQuoteContext {
    fun updateQuote(quote: QuoteFull)
    fun createFlowHandler(): OfferViewData

    val declaration: GarneMexDeclaration
    var offerContext: OfferContext
    var storageValue: SubscriptionQuote?
    val stateContext: OfferViewState
}
