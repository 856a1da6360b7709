/*
 * Contract for quote storage: the current session, offer context and product offer, plus saving a
 * full quote.
 */
package app.quote6

import app.housing.declaration.ObveLiaDeclaration
import app.quote5.QuoteFull
import offer.context.OfferContext
import quotes.SubscriptionQuote

interface QuoteRepository {

    var session: SubscriptionQuote?

    fun saveQuote(quote: QuoteFull)

    var offerContext: OfferContext

    val productOffer: ObveLiaDeclaration

 }
