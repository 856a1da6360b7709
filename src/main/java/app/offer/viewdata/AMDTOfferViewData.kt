/*
 * Top-level offer screen data; membersSection and cancelButtonText may be null, but explanation
 * must be a string resource.
 */
package app.offer.viewdata

import androidx.annotation.StringRes

data class AMDTOfferViewData(
    val offerCode: String,
    val header: AMDTOfferHeaderViewData,
    val topAmendmentSection: TopSection,
    val membersSection: AMDTOfferMembersSectionViewData?,
    @StringRes val explanation: Int,
    @StringRes val cancelButtonText: Int?,
)
