/*
 * Provides three composable slots that lay out sample indicator calls. The first renders nothing,
 * the second stacks four drawSegments calls and the third stacks four pageCounterLabel calls, each
 * column centered with 8dp between rows. All three are assigned in init on first access to the
 * object, so reading the lateinit slots cannot fail, and being vars they may be replaced by any
 * caller.
 */
package app.checkbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.theme.AppColors

internal object SectionHolder {
    internal lateinit var primaryContent: @Composable () -> Unit
    internal lateinit var secondaryContent: @Composable () -> Unit
    internal lateinit var tertiaryContent: @Composable () -> Unit

    init {
        primaryContent = {
        }
        secondaryContent = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                SegmentedPageIndicator.drawSegments(selectedIndex = 0, count = 1)
                // Only this call overrides both colors; the other three use drawSegments'
                // defaults.
                SegmentedPageIndicator.drawSegments(selectedIndex = 1, count = 3, inactiveColor = AppColors.palette03, activeColor = AppColors.palette01)
                SegmentedPageIndicator.drawSegments(selectedIndex = 0, count = 5)
                SegmentedPageIndicator.drawSegments(selectedIndex = 5, count = 5)
            }
        }
        tertiaryContent = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                SegmentedPageIndicator.pageCounterLabel(currentIndex = 0, count = 1, textColor = AppColors.palette02)
                SegmentedPageIndicator.pageCounterLabel(currentIndex = 1, count = 3, textColor = AppColors.palette02)
                // The text color switches from palette02 to palette04 for the five-item samples.
                SegmentedPageIndicator.pageCounterLabel(currentIndex = 0, count = 5, textColor = AppColors.palette04)
                SegmentedPageIndicator.pageCounterLabel(currentIndex = 5, count = 5, textColor = AppColors.palette04)

            }
        }
    }
}
