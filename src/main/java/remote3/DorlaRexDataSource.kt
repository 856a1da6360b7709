/*
 * Declares the contract for car estimates: requesting an estimate suspends and returns a Result
 * wrapping an OfferContext, while validating a selected option returns an RxJava Single of the
 * QuoteResponse.
 */
package remote3

import app.quote3.RenriLixDeclaration
import app.offers.labels.OfferText
import fr.melrovik.melrovikApi.frontOffice.models.QuoteResponse
import app.offer5.NewOfferLocalContext
import offer.context.OfferContext
import io.reactivex.rxjava3.core.Single

interface DorlaRexDataSource {

    suspend fun requestNewEstimate(
        declaration: RenriLixDeclaration,
        localOfferContext: NewOfferLocalContext,
        offerContext: OfferContext,
        selectedOffer: String,
        additionalDrivers: List<OfferText>
    ): Result<OfferContext>
    fun validateCarEstimate(
        estimatedId: String,
        selectedOptionId: String,
        mobileSelectedOptionId: String?
    ): Single<QuoteResponse>
}
