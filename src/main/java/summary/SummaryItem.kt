/*
 * Defines the two kinds of summary row: a labelled yes/no value, and free text with optional icon
 * and alert.
 */
package summary

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class SummaryItem {

    data class BoolItem(
        @StringRes val title: Int,
        val value: Boolean,
    ) : SummaryItem()

    data class TextItem(
        @DrawableRes val icon: Int? = null,
        val text: String,
        val alert: String? = null,
    ) : SummaryItem()
}
