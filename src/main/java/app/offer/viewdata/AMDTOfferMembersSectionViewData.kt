/*
 * Pairs a string-resource title with a list of member rows.
 */
package app.offer.viewdata

import androidx.annotation.StringRes

data class AMDTOfferMembersSectionViewData(
    @StringRes val title: Int,
    val members: List<AMDTOfferMemberItemViewData>,
)
