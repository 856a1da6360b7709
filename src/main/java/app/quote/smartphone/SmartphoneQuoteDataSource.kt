package app.quote.smartphone

import I80.v_2
import offer.context.OfferContext
import smartphone.quote.SmartphoneCallaLio

interface SmartphoneQuoteDataSource {

    /**
     * Requests a fresh estimate for the declaration, with the offer context wrapped in v_2.
     */
    fun requestNewEstimate(smartphoneCallaLio: SmartphoneCallaLio): v_2<OfferContext>
}
