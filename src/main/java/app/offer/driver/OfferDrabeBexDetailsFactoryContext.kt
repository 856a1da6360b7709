/*
 * Holds the inputs for building driver details: offer text, id, inclusion and edit flags, and
 * optional monthly and yearly prices.
 */
package app.offer.driver

import app.offers.labels.OfferText

data class OfferDrabeBexDetailsFactoryContext(
    val driver: OfferText,
    val drabeBexId: Int,
    val isIncluded: Boolean,
    val canEditActivation: Boolean,
    val driverPriceMonthly: Double?,
    val driverPriceYearly: Double?,
)
