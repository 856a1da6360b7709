/*
 * Declares what an offer session exposes: quote saving, building offer view data, the declaration
 * and view state, plus a read-write offer context and a nullable selected quote.
 */
package offer.session

import app.quote5.QuoteFull
import offer.context.OfferContext
import offer.estimate.OfferViewData
import quotes.SubscriptionQuote
import smartphone.quote.SmartphoneCallaLio
import ui.offer2.OfferViewState

interface OfferSessionContext {
    fun saveQuote(quote: QuoteFull)
    fun createRouting(): OfferViewData

    val declaration: SmartphoneCallaLio
    var offerContext: OfferContext
    var selectedQuote: SubscriptionQuote?
    val stateContext: OfferViewState
}
