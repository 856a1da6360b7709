/*
 * Declares a single-method contract for producing offer variability edit view data.
 */
package app.quote.model

import offer.variability.OfferVariabilityEditViewData

interface QuoteBuilder {
    fun createQuote(): OfferVariabilityEditViewData
}
