/*
 * Holds one selectable assistance reason row: drawable and string resource ids, a breakdown flag
 * and a tracking value.
 */
package app.assistance.reason

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class PrisaLiaItemViewData(@DrawableRes val icon: Int,
                                        @StringRes val name: Int,
                                        val isBreakdown: Boolean,
                                        val trackingValue: String)
