/*
 * Backs an offer session with mobile storage and local data sources. The offer context and
 * selected quote are kept in the storage. createRouting builds housing offer view data from the
 * stored content and the declaration. saveQuote stores the quote and then raises the mobile quote
 * count in the statistics.
 */
package offer.session

import android.content.Context
import app.offer.OfferMobileStorage
import app.offer9.OfferStateFactory
import app.quote5.QuoteFull
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import local2.QuoteLocalDataSource
import local2.StatisticsLocalDataSource
import offer.context.OfferContext
import offer.estimate.OfferViewData
import quotes.SubscriptionQuote
import smartphone.quote.SmartphoneCallaLio
import ui.offer2.OfferViewState

class OfferSession(
    private val context: Context,
    override val declaration: SmartphoneCallaLio,
    private val storage: OfferMobileStorage,
    override val stateContext: OfferViewState,
    private var quoteLocalDataSource: QuoteLocalDataSource,
    private val statisticsLocalDataSource: StatisticsLocalDataSource,
) : OfferSessionContext {
    override fun createRouting(): OfferViewData = OfferStateFactory.createHousingOffer(context, storage.content, declaration)

    override var offerContext: OfferContext
        get() = storage.content
        set(value) { storage.offerContext = value }

    override var selectedQuote: SubscriptionQuote?
        get() = storage.subscriptionQuote
        set(value) { storage.subscriptionQuote = value }

    override fun saveQuote(quote: QuoteFull) {
        quoteLocalDataSource.save(quote)
        // Runs after each save; for example, a count of 3 becomes 4.
        statisticsLocalDataSource.updateStatistics { it.incrementQuoteCount() }
    }

    /**
     * Copies the statistics with only the mobile product's numberOfQuotes raised by one, leaving
     * all other fields unchanged.
     */
    private fun Statistics.incrementQuoteCount() = copy(
        mobileProduct = mobileProduct.copy(
            numberOfQuotes = mobileProduct.numberOfQuotes + 1
        )
    )
}
