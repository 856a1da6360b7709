/*
 * Draws a progress bar of equal-width segments and, optionally, a counter label beside it.
 * drawSegments colours the first selectedIndex segments active and the rest inactive.
 * pageCounterLabel passes its currentIndex straight through as that fill count.
 */
package app.checkbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.Typography

object SegmentedPageIndicator {
    @Composable
    fun drawSegments(
        modifier: Modifier = Modifier,
        selectedIndex: Int,
        count: Int,
        activeColor: Color = AppColors.segmentActive,
        inactiveColor: Color = AppColors.segmentInactive,
    ) {
        Row(modifier=modifier, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // Each segment has weight 1f, so the row's width is split evenly; a count of zero or
            // less draws nothing.
            for (index in 0 until count) {
                // Outer segments get rounded ends, inner ones stay rectangular
                val shape =
                    when {
                        // Checked before index == 0, which would otherwise round only the start of
                        // a lone segment.
                        index == 0 && count == 1 -> CircleShape
                        index == 0 -> RoundedCornerShape(topStartPercent = 50, bottomStartPercent = 50)
                        index == count - 1 -> RoundedCornerShape(topEndPercent = 50, bottomEndPercent = 50)
                        else -> RectangleShape
                    }

                // selectedIndex acts as a count of filled segments: with 2 of 5, indices 0 and 1
                // are active.
                val color = if (index < selectedIndex) activeColor else inactiveColor

                Surface(
                    modifier = Modifier
                        .height(8.dp)
                        .weight(1f),
                    shape = shape,
                    color = color,
                ) {}
            }
        }
    }

    @Composable
    fun pageCounterLabel(
        modifier: Modifier = Modifier,
        currentIndex: Int,
        count: Int,
        activeColor: Color = MaterialTheme.colors.primary,
        inactiveColor: Color = MaterialTheme.colors.secondary,
        textColor: Color = activeColor
    ) {
        Row(modifier=modifier, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            drawSegments(
                Modifier.weight(1f),
                currentIndex,
                count,
                activeColor,
                inactiveColor,
            )
            // With currentIndex 2 and count 5 this reads "2/5" beside two filled segments, while
            // the unweighted Text leaves the rest of the width to the bar.
            Text(text = "${currentIndex}/${count}", color = textColor, style = Typography.labelLarge)
        }
    }

}
