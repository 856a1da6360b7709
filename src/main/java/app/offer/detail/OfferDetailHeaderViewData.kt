/*
 * Header data for offer detail, holding its cards; the list defaults to empty.
 */
package app.offer.detail

import offerdetail2.OfferDetailCard

data class OfferDetailHeaderViewData(
    val cards: List<OfferDetailCard> = emptyList()
)
