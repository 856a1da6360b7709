/*
 * Pairs a title string resource with the editable variabilities shown under it.
 */
package offer.variability

import androidx.annotation.StringRes

data class OfferVariabilityEditViewData(
    @StringRes val title: Int,
    var variabilities: List<OfferVariabilityEditable>
)
