/*
 * Pairs a title and a description, both string resource IDs, for one card.
 */
package app.amendment

import androidx.annotation.StringRes

data class InsuranceCardViewData(
    @StringRes val title: Int,
    @StringRes val description: Int,
)
