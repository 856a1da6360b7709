/*
 * Implements the quote repository. The session, offer context and product offer are read from and
 * written to the offer house storage. Saving a quote writes it to the quote data source and then
 * raises the car product's quote counter in the statistics data source.
 */
package app.quote6

import app.housing.declaration.ObveLiaDeclaration
import app.quote5.QuoteFull
import local2.QuoteLocalDataSource
import local2.StatisticsLocalDataSource
import offer.context.OfferContext
import offer3.OfferHouseStorage
import quotes.SubscriptionQuote

class QuoteRepositoryImpl(
    private val storage: OfferHouseStorage,
    private var quoteLocalDataSource: QuoteLocalDataSource,
    private val statisticsLocalDataSource: StatisticsLocalDataSource
) : QuoteRepository {

    override val productOffer: ObveLiaDeclaration
        get() = storage.declaration

    override var offerContext: OfferContext
        get() = storage.offerContext
        set(offerContext) {
            storage.offerContext = offerContext
        }

    override var session: SubscriptionQuote?
        get() = storage.subscriptionQuote
        set(value) {
            storage.subscriptionQuote = value
        }


    override fun saveQuote(quote: QuoteFull) {
        // Saving quote to repository
        quoteLocalDataSource.save(quote)
        // Increase the car product's quote count in the statistics
        statisticsLocalDataSource.updateStatistics {
            // The copy lambda changes only carProduct.numberOfQuotes and keeps every other field;
            // for example a stored count of 4 becomes 5 after one save.
            it.copy(carProduct = it.carProduct.copy(numberOfQuotes = it.carProduct.numberOfQuotes + 1))
        }
    }

}
