package lineitems

import app.offer.variability2.OfferVariabilityCardLineItem

/**
 * The variability card's rows, one line item per title and value, in the given order.
 */
object OfferVariabilityCardLineItems {
    fun fromData(data: List<OfferVariabilityCardLineItem.Data>): List<OfferVariabilityCardLineItem> =
        data.map { OfferVariabilityCardLineItem(it) }
}
