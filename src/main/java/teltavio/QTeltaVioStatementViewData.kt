/*
 * Pairs a drawable icon with a string label for one statement row.
 */
package teltavio

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class QTeltaVioStatementViewData(
    @DrawableRes val icon: Int,
    @StringRes val label: Int
)
