package app.quote.smartphone

import io.reactivex.rxjava3.core.Single
import offer.context.OfferContext
import smartphone.quote.SmartphoneCallaLio

interface SmartphoneQuoteDataSource {

    /**
     * Requests a fresh estimate for the declaration, with the offer context wrapped in Single.
     */
    fun requestNewEstimate(smartphoneCallaLio: SmartphoneCallaLio): Single<OfferContext>
}
