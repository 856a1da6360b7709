/*
 * Lays out a horizontal strip of equal-width placeholder cells, each clipped to the shared shape.
 * Cells with an index below usedShimmerRows are painted in the base color and later ones in the
 * highlight color. The last used cell can instead run the shimmer, which draws a base-colored band
 * over a highlight background.
 */
package app.checkbox

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import shape.defaultShape

@Composable
fun ShimmerList(
  modifier: Modifier = Modifier,
  shimmerRows: Int = 1,
  usedShimmerRows: Int = 1,
  overrideLastRowColor: Boolean = true,
  spacing: Dp = 5.dp,
  baseColor: Color = AppColors.palette02,
  highlightColor: Color = AppColors.palette16
) {
  Row(modifier = modifier) {
    // Weight 1f splits the Row's remaining width evenly among the cells once the spacers are
    // measured.
    val rowModifier = Modifier
      .fillMaxHeight()
      .weight(1f)
    for (row in 0 until shimmerRows) {
      // With shimmerRows 4 and usedShimmerRows 2, cell 0 is base, cell 1 is animated, and cells 2
      // and 3 are highlight; when usedShimmerRows is 0 or larger than shimmerRows, no cell is
      // animated.
      if (overrideLastRowColor && row + 1 == usedShimmerRows) {
        // The last used row is animated instead of drawn in a flat color
        ShimmerItem(
          modifier = rowModifier,
          baseColor = baseColor, highlightColor = highlightColor
        )
      } else if (row < usedShimmerRows) {
        ColoredShimmerRow(modifier = rowModifier, color = baseColor)
      } else {
        ColoredShimmerRow(modifier = rowModifier, color = highlightColor)
      }
      // Spacers go only between cells, never after the last one.
      if (row < shimmerRows - 1) Spacer(Modifier.width(spacing))
    }
  }
}

@Composable
private fun ShimmerItem(
  modifier: Modifier,
  baseColor: Color,
  highlightColor: Color,
  durationMillis: Int = 1200,
  fraction: Float = 0.2f
) {
  // Each animated cell owns its transition, so both edge animations of that cell share one clock
  // and stay in step.
  val transition: InfiniteTransition = rememberInfiniteTransition()
  ShimmerSurface(modifier = modifier) {
    // BoxWithConstraints supplies maxWidth, which ShimmerContent needs to turn the left-edge
    // fraction into an offset.
    BoxWithConstraints(
      modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight()
        .background(highlightColor)
    ) {
      ShimmerContent(
        fraction = fraction,
        transition = transition,
        durationMillis = durationMillis,
        baseColor = baseColor
      ).invoke(this)
    }
  }
}

@Composable
private fun ShimmerSurface(
  modifier: Modifier = Modifier,
  content: @Composable () -> Unit
) {
  // Clipping here gives every cell, flat or animated, the same shape.
  Surface(modifier = modifier.clip(defaultShape)) {
    content()
  }
}

@Composable
private fun ColoredShimmerRow(
  modifier: Modifier,
  color: Color
) {
  ShimmerSurface(modifier = modifier) {
    // The inner Surface has no content and only paints the given color inside the clipped cell.
    Surface(
      content = {},
      color = color
    )
  }
}
