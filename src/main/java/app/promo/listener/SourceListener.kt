package app.promo.listener

import app.offer.detail3.BaseOfferDetailViewModel

/**
 * Hears from an offer detail view model when what it shows has changed.
 */
interface SourceListener {
    fun onChanged(from: BaseOfferDetailViewModel)
}
