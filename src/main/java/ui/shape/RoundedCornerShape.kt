package ui.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * A four-sided shape whose top and bottom edges are inset horizontally at each corner.
 *
 * @param topStart The inset of the top edge from the left side.
 * @param topEnd The inset of the top edge from the right side.
 * @param bottomEnd The inset of the bottom edge from the right side.
 * @param bottomStart The inset of the bottom edge from the left side.
 */
class RoundedCornerShape(
  private val topStart: Dp = Dp(0f),
  private val topEnd: Dp = Dp(0f),
  private val bottomEnd: Dp = Dp(0f),
  private val bottomStart: Dp = Dp(0f),
) : Shape {

  private fun createRoundedOutline(
    size: Size,
    topStart: Float,
    topEnd: Float,
    bottomEnd: Float,
    bottomStart: Float
  ): Outline {
    // Zero total insets give a plain rectangle, so no path is built.
    return if (topStart + topEnd + bottomStart + bottomEnd == 0.0f) {
      Outline.Rectangle(size.toRect())
    } else {
      Outline.Generic(
        Path().apply {
          val width = size.width
          val height = size.height

          // The path runs from the top-left inset to the top-right inset, then to the bottom-right
          // and bottom-left insets, and closes back to the start.
          moveTo(topStart, 0.0f)
          lineTo(width - topEnd, 0.0f)
          lineTo(
            width - bottomEnd,
            height
          )
          lineTo(
            bottomStart,
            height
          )
          close()
        }
      )
    }
  }

  override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
    var topStart = density.dpToPx(this.topStart)
    var topEnd = density.dpToPx(this.topEnd)
    var bottomEnd = density.dpToPx(this.bottomEnd)
    var bottomStart = density.dpToPx(this.bottomStart)
    // Insets are capped against the shorter side, even though they run horizontally.
    val minDimension = size.minDimension

    // Scale down the left-side insets so together they fit the shortest side
    val startSum = topStart + bottomStart
    // Example: for a 100x40 size with topStart 30 and bottomStart 30, the sum is 60. The scale is
    // 40/60, so both insets become 20.
    if (startSum > minDimension) {
      val scale = minDimension / startSum
      topStart *= scale
      bottomStart *= scale
    }

    // Scale down the right-side insets so together they fit the shortest side
    val endSum = topEnd + bottomEnd
    // The right pair is scaled on its own, so one side's ratio never changes the other side.
    if (endSum > minDimension) {
      val scale = minDimension / endSum
      topEnd *= scale
      bottomEnd *= scale
    }
    return createRoundedOutline(
      size = size,
      topStart = topStart,
      topEnd = topEnd,
      bottomEnd = bottomEnd,
      bottomStart = bottomStart,
    )
  }
}

private fun Density.dpToPx(dp: Dp): Float = dp.toPx()
