/*
 * Builds offer edit view data by converting each variability to its model form and pairing that
 * list with the context's title.
 */
package app.quote.model

import app.insurance3.Variability
import offer.variability.OfferEditContext
import offer.variability.OfferVariabilityEditViewData

internal class ContextualQuoteBuilder(
    private val context: OfferEditContext,
    private val variabilities: List<Variability>
) : QuoteBuilder {

    override fun createQuote(): OfferVariabilityEditViewData {
        val editables = variabilities.map { it.toModel() }
        return OfferVariabilityEditViewData(context.title, editables)
    }
}
