/*
 * Holds two fixed sizes in density-independent pixels, 80 and 56.
 */
package ui.pullrefresh

import androidx.compose.ui.unit.Dp

object PullRefreshSizes {
    val largeSize = Dp(80f)
    val smallSize = Dp(56f)
}
