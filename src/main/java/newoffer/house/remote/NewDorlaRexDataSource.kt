/*
 * Declares the remote operations for a house offer: a suspending price estimate that returns an
 * updated offer context inside a Result, and an Rx validation of a chosen estimate option that
 * emits the quote response.
 */
package newoffer.house.remote

import app.housing.declaration.ObveLiaDeclaration
import app.offer5.NewOfferLocalContext
import fr.melrovik.melrovikApi.frontOffice.models.QuoteResponse
import io.reactivex.rxjava3.core.Single
import offer.context.OfferContext

interface NewDorlaRexDataSource {

    suspend fun requestNewEstimate(
        declaration: ObveLiaDeclaration,
        localOfferContext: NewOfferLocalContext,
        offerContext: OfferContext,
        selectedOffer: String,
    ): Result<OfferContext>

    fun validateHouseEstimate(
        estimatedId: String,
        selectedOptionId: String,
        mobileSelectedOptionId: String?,
        sendEmail: Boolean?,
    ): Single<QuoteResponse>
}
