/*
 * Renders a row of rounded dots in which the selected dot is stretched wider and its width
 * animates when the selection moves. pageIndicator reduces any page count to at most three dots,
 * picking which to stretch from whether the current page is first, last or in between. wormRow
 * then sizes the row and draws each dot on a Canvas.
 */
package app.checkbox

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppColors

object WormPageIndicator {
    @Composable
    fun pageIndicator(
        pageCount: Int,
        currentPage: Int,
        modifier: Modifier = Modifier,
        dotSize: Dp = 8.dp,
        unselectedColor: Color = AppColors.palette16,
        selectedColor: Color = AppColors.palette18,
        spacing: Dp = 4.dp,
        selectedScale: Int = 2
    ) {
        // At most three dots are shown: first, middle or last one marks the current page
        val visibleCount = minOf(pageCount, 3)
        // With 5 pages, page 0 maps to dot 0, pages 1 to 3 to dot 1, and page 4 to dot 2. With 2
        // pages, the last page maps to dot 1, since no third dot exists.
        val selectedIndex = when {
            currentPage == 0 -> 0
            currentPage >= pageCount - 1 -> if (pageCount == 2) 1 else 2
            else -> 1
        }

        wormRow(visibleCount, selectedIndex, modifier, dotSize, unselectedColor, selectedColor, spacing, selectedScale)
    }

    @Composable
    fun wormRow(
        count: Int,
        selectedIndex: Int,
        modifier: Modifier = Modifier,
        dotSize: Dp = 6.dp,
        unselectedColor: Color = Color.LightGray,
        selectedColor: Color = AppColors.palette16,
        spacing: Dp = dotSize,
        selectedScale: Int = 3
    ) {
        // Assumes exactly one stretched dot. With pageIndicator's defaults this gives 8*(2+2)+4*2
        // = 40dp.
        val totalWidth = (dotSize * (selectedScale + count - 1)) + (spacing * (count - 1))

        Row(
            modifier = modifier.width(totalWidth),
            horizontalArrangement = Arrangement.spacedBy(spacing)
        ) {
            for (i in 0 until count) {
                val isSelected = i == selectedIndex

                // Each dot animates its own width, so on a change one dot shrinks while another
                // grows.
                val width by animateDpAsState(
                    targetValue = if (isSelected) dotSize * selectedScale else dotSize,
                    label = "LeoWormPageIndicator$i"
                )

                Canvas(modifier = Modifier.size(width = width, height = dotSize)) {
                    val color = if (isSelected) selectedColor else unselectedColor
                    // A corner radius of half the height keeps the ends round at any width.
                    drawRoundRect(
                        color = color,
                        size = Size(width.toPx(), dotSize.toPx()),
                        topLeft = Offset.Zero,
                        cornerRadius = CornerRadius(dotSize.toPx() / 2)
                    )
                }
            }
        }
    }
}
