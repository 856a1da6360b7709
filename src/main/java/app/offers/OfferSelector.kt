/*
 * Picks the retry text when a housing offer covers too few children.
 */
package app.offers

import app.offer.viewdata.Offer
import app.offer.viewdata.ResourceTextPair

object OfferSelector {

    fun selectOffer(
        offer: Offer.HousingOffer,
        currentChildrenCount: Int
    ): ResourceTextPair? {
        return when {
            // For example, an offer with 1 child against a current count of 2 gives RetryText,
            // while equal counts give null.
            offer.childrenCount < currentChildrenCount ->
                ResourceTextPair.RetryText
            else -> null
        }
    }
}
