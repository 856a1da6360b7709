/*
 * Represents one row of driver details, with a string resource title and text content.
 */
package app.offer.driver

import androidx.annotation.StringRes

data class OfferDrabeBexDetailsInformation(
    @StringRes
    val title: Int,
    val content: String
)
