/*
 * Holds the immutable data for a driver details view: title, card resources, information rows,
 * inclusion and edit flags, an id and optional prices.
 */
package app.offer.driver

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class OfferDrabeBexDetailsContext(
    val title: String,
    @StringRes
    val cardTitle: Int,
    @DrawableRes
    val cardImage: Int,
    val driverInformation: List<OfferDrabeBexDetailsInformation>,
    val isIncluded: Boolean,
    val canEditActivation: Boolean,
    val drabeBexId: Int,
    val driverPriceMonthly: Double?,
    val driverPriceYearly: Double?,
)
