/*
 * One eligibility row: an optional drawable and a required string resource.
 */
package app.eligibility.model

import androidx.annotation.StringRes

data class QTelreRixRow(
    val image: Int?,
    @StringRes val text: Int,
)
