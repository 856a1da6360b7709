package offer2

import I80.v_2

import fr.melrovik.melrovikApi.frontOffice.models.QuoteResponse

import offer.context.OfferContext

import smartphone.quote.SmartphoneCallaLio

/**
 * Smartphone-only source: estimates come from a phone declaration; validation needs an estimate id
 * and the chosen option id.
 */
interface OfferDataSource {
    fun requestNewEstimate(declaration: SmartphoneCallaLio): v_2<OfferContext>
    fun validateMobileEstimate(estimatedId: String, selectedOptionId: String): v_2<QuoteResponse>
}
