/*
 * Holds one displayable address: a drawable resource, a string-resource label and text.
 */
package app.offer.viewdata

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class AMDTOfferAddressItemViewData(
    @DrawableRes val image: Int, @StringRes val addressType: Int, val address: String
)
