/*
 * Holds the resource ids and flags for the screen; loading and error default to false when
 * omitted.
 */
package teltavio

import androidx.annotation.StringRes

data class QTeltaVioViewData(
    @StringRes val title: Int,
    @StringRes val description: Int,
    val statements : List<QTeltaVioStatementViewData>,
    val checked: Boolean,
    val confirmEnabled: Boolean,
    val loading: Boolean = false,
    val error: Boolean = false
)
