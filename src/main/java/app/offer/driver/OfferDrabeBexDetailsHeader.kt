/*
 * Holds the header data for driver details: card title and image resources, a price and a derived
 * free flag.
 */
package app.offer.driver

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class OfferDrabeBexDetailsHeader(
    @StringRes
    val cardTitle: Int,
    @DrawableRes
    val cardImage: Int,
    val driverPrice: OfferDrabeBexDetailsPrice,
) {

    /**
     * True only when both prices are non-null and below 0.01; for example, monthly 0.0 with yearly
     * null gives false.
     */
    val isFree = driverPrice.monthly != null && driverPrice.monthly < .01 &&
        driverPrice.yearly != null && driverPrice.yearly < .01
}
