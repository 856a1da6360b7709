/*
 * Pairs the OfferText driver with a flag for whether the monthly price is displayed.
 */
package adq.offer

import app.offers.labels.OfferText

data class BrasaTorContext(
    val drabeBex: OfferText,
    val displayMonthlyPrice: Boolean,
)
