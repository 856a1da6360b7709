/*
 * Implements QuoteRepository. Flow state is read and written through PrilaTroStorage fields.
 * saveQuote first hands the full quote to the local quote source, then increases the stored quote
 * count.
 */
package app.quote.repository

import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import app.quote3.RenriLixDeclaration
import app.quote5.QuoteFull
import local2.QuoteLocalDataSource
import local2.StatisticsLocalDataSource
import offer.context.OfferContext
import prilatro.PrilaTroStorage
import quotes.SubscriptionQuote

class QuoteRepositoryImpl constructor(private val storage: PrilaTroStorage, private var quoteLocalDataSource: QuoteLocalDataSource, private val statisticsLocalDataSource: StatisticsLocalDataSource) : QuoteRepository {

    override fun getProductState(): RenriLixDeclaration {
        return storage.declaration
    }

    override fun getOfferContext(): OfferContext {
        return storage.offerContext
    }

    override fun setOfferContext(offerContext: OfferContext) {
        storage.offerContext = offerContext
    }

    /**
     * The parameter is named value here rather than quote, as in the interface.
     */
    override fun setQuote(value: SubscriptionQuote?) {
        storage.subscriptionQuote = value
    }

    override fun saveQuote(quote: QuoteFull) {
        quoteLocalDataSource.save(quote)
        // The statistics source receives this transform by reference and applies it to its
        // statistics.
        statisticsLocalDataSource.updateStatistics(this::incrementQuoteCount)
    }

    override fun getQuote(): SubscriptionQuote? {
        return storage.subscriptionQuote
    }

    override fun setMaxAnnualKilometers(maxAnnualKilometers: Int?) {
        // Sets the field on the declaration object that storage holds, instead of storing a new
        // declaration.
        storage.declaration.maxMileagePerYear = maxAnnualKilometers
    }

    /**
     * Returns new copies and leaves the input unchanged. For example, a numberOfQuotes of 4 gives
     * a copy with 5, and all other fields stay the same.
     */
    private fun incrementQuoteCount(statistics: Statistics): Statistics {
        return statistics.copy(carProduct = statistics.carProduct.copy(numberOfQuotes = statistics.carProduct.numberOfQuotes + 1))
    }
}
