/*
 * Contract for phone offers: fetch an estimate from a declaration, then validate it by estimate id
 * and chosen option, each as an Rx Single.
 */
package offer2

import io.reactivex.rxjava3.core.Single

import fr.melrovik.melrovikApi.frontOffice.models.QuoteResponse

import offer.context.OfferContext

import smartphone.quote.SmartphoneCallaLio

interface OfferDataSource {
    fun requestNewEstimate(declaration: SmartphoneCallaLio): Single<OfferContext>
    fun validateMobileEstimate(estimatedId: String, selectedOptionId: String): Single<QuoteResponse>
}
