package offers2

import app.brasator.BrasaTorViewModel
import app.offers.labels.OfferText
import offer.context.OfferContext

/**
 * Each action receives the BrasaTorViewModel that triggered it as from.
 */
interface OfferDriverActions {
    fun withdrawOffer(from: BrasaTorViewModel)
    fun removeDriver(from: BrasaTorViewModel)
    fun addDrabeBex(drabeBex: OfferText, from: BrasaTorViewModel)
    fun submitOffer(from: BrasaTorViewModel)
    fun addDriverToOffer(offerContext: OfferContext, driver: OfferText, from: BrasaTorViewModel)
}
