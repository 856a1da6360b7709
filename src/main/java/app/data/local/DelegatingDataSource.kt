/*
 * DataSource that gets its data by asking the injected QuoteBuilder to create a new quote on each
 * call.
 */
package app.data.local

import app.quote.model.QuoteBuilder
import offer.variability.OfferVariabilityEditViewData

class DelegatingDataSource(
    private val local: QuoteBuilder,
) : DataSource {

    override fun getData(): OfferVariabilityEditViewData {
        return local.createQuote()
    }
}
