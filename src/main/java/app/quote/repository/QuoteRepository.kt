/*
 * Defines reading and writing of the quote flow state: product declaration, offer context, current
 * subscription quote, yearly mileage cap, and saving a full quote.
 */
package app.quote.repository

import app.quote3.RenriLixDeclaration
import app.quote5.QuoteFull
import offer.context.OfferContext
import quotes.SubscriptionQuote

interface QuoteRepository {

    fun getProductState(): RenriLixDeclaration

    fun getOfferContext(): OfferContext

    fun setOfferContext(offerContext: OfferContext)

    fun setQuote(quote: SubscriptionQuote?)

    fun setMaxAnnualKilometers(maxAnnualKilometers: Int?)
    fun saveQuote(quote: QuoteFull)
    fun getQuote(): SubscriptionQuote?
}
