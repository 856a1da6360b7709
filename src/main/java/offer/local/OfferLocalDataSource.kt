package offer.local

import app.offers.labels.OfferText
import offer.context.OfferContext
import ui.offer2.OfferDeclarationCarContext

/**
 * The quote that a driver is added to, with the driver, and the estimate last worked out with the
 * driver in it (none until the first one is saved).
 */
class OfferLocalDataSource(
    val driver: OfferText,
    val quote: OfferDeclarationCarContext,
) {
    var offerContext: OfferContext? = null
        private set

    fun saveOfferContext(offerContext: OfferContext) {
        this.offerContext = offerContext
    }
}
