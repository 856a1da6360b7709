/*
 * Member row data: a drawable image, a name and an optional member-type string resource.
 */
package app.offer.viewdata

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class AMDTOfferMemberItemViewData(
    @DrawableRes val image: Int,
    val name: String,
    @StringRes val memberType: Int? = null,
)
