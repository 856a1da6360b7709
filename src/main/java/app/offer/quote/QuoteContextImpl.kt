/*
 * This is the moto version of the quote context. The offer context and the stored subscription
 * quote pass straight through to OfferMotoStorage, so they are shared with anything else using
 * that storage. updateQuote saves the quote locally and counts it in the statistics.
 */
package app.offer.quote

import android.content.Context
import app.offer.motor.OfferMotoStorage
import app.offer9.OfferStateFactory
import app.quote5.QuoteFull
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import garrelix.GarneMexDeclaration
import local2.QuoteLocalDataSource
import local2.StatisticsLocalDataSource
import offer.context.OfferContext
import offer.estimate.OfferViewData
import quotes.SubscriptionQuote
import ui.offer2.OfferViewState

internal class QuoteContextImpl(
    private val context: Context,
    override val declaration: GarneMexDeclaration,
    private val storage: OfferMotoStorage,
    override val stateContext: OfferViewState,
    private var quoteLocalDataSource: QuoteLocalDataSource,
    private val statisticsLocalDataSource: StatisticsLocalDataSource,
) : OfferQuoteContext {
    /**
     * The offer view data is built fresh from the stored content on every call.
     */
    override fun createFlowHandler(): OfferViewData = OfferStateFactory.createMotoOffer(context, storage.content, declaration)

    override var offerContext: OfferContext
        get() = storage.content
        set(value) { storage.offerContext = value }

    override var storageValue: SubscriptionQuote?
        get() = storage.subscriptionQuote
        set(value) { storage.subscriptionQuote = value }

    /**
     * The quote is saved locally first, then the moto quote count goes up by one.
     */
    override fun updateQuote(quote: QuoteFull) {
        quoteLocalDataSource.save(quote)
        statisticsLocalDataSource.updateStatistics { it.incrementQuoteCount() }
    }

    /**
     * Example: a numberOfQuotes of 2 becomes 3. copy keeps every other statistics field and every
     * other field of the moto product.
     */
    private fun Statistics.incrementQuoteCount() = copy(
        motoProduct = motoProduct.copy(
            numberOfQuotes = motoProduct.numberOfQuotes + 1
        )
    )
}
