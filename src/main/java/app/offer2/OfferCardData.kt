/*
 * Describes an offer card: image and title resources, an optional price presentation and an
 * optional recommended flag. PresentationType separates priced, added-price and priceless cards,
 * and each price may be null.
 */
package app.offer2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class OfferCardData(
    @DrawableRes val image: Int,
    @StringRes val title: Int,
    val presentationType: PresentationType?,
    val recommended: Boolean? = null
) {

    sealed class PresentationType {
        data class Price(
            val monthly: Double?,
            val yearly: Double?,
        ) : PresentationType()

        data class AddPrice(
            val monthly: Double?,
            val yearly: Double?,
        ) : PresentationType()


        object NoPrice : PresentationType()
    }
}
