package fr.melrovik.patronum.segmented_buttons

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import fr.melrovik.patronum.segmented_buttons.SegmentedButtonsView.SegmentedButtonsShape
import fr.melrovik.patronum.segmented_buttons.SegmentedButtonsView.SegmentedButtonsShape.Circle
import fr.melrovik.patronum.segmented_buttons.SegmentedButtonsView.SegmentedButtonsShape.Rectangle
import kotlin.math.min

internal object SegmentShapes {
  /**
   * Keeps the full width and caps the height at two thirds of it, so 90×100 gives 90×60 at y 20.
   * Vertical centring is measured from 0, not from source.top, which matches segmentRect, whose
   * top is always 0.
   */
  private fun toPillRect(source: RectF): RectF? {
    return if (source.width() > 0 && source.height() > 0) {
      val width = source.width()
      val height = min(source.height(), width - (width / 3))
      val x: Float = if (width == source.width()) source.left else {
        source.left + (source.width() / 2f - width / 2f)
      }
      val y: Float = source.height() / 2f - height / 2f
      RectF(x, y, x + width, y + height)
    } else null
  }

  /**
   * Construct a square [RectF] from an [RectF] source.
   * Note that this implies that the width of returned [RectF] will be
   * the minimum between the [source]'s width and height.
   */
  private fun toSquare(source: RectF): RectF? {
    // Centres the square on the longer axis, so 200×80 at left 0 gives an 80 px square at x 60. An
    // empty source gives null.
    return if (source.width() > 0 && source.height() > 0) {
      val size = min(source.width(), source.height())
      val x: Float = if (size == source.width()) source.left else {
        source.left + (source.width() / 2f - size / 2f)
      }
      val y: Float = if (size == source.height()) source.top else {
        source.height() / 2f - size / 2f
      }
      RectF(x, y, x + size, y + size)
    } else null
  }

  private fun segmentRect(
    numberOfItems: Int,
    position: Int,
    segmentedWidth: Float,
    segmentedHeight: Float,
  ): RectF? {
    return if (position >= 0 && position < numberOfItems) {
      val left = 0f + segmentedWidth * position
      val top = 0f
      val right = left + segmentedWidth
      val bottom = top + segmentedHeight
      RectF(left, top, right, bottom)
    } else null
  }

  /**
   * Draw [rect] on [canvas].
   * @param context to use to access colors.
   * @param canvas on which to perform the draw operation.
   * @param rect of the shape to be drawn.
   * @param shape to be drawn.
   * @param color to be used when drawing [shape].
   */
  fun drawShape(
    context: Context,
    canvas: Canvas,
    rect: RectF,
    shape: SegmentedButtonsShape,
    @ColorRes color: Int,
  ) {
    canvas.save()

    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.color = ContextCompat.getColor(context, color)

    when (shape) {
      Rectangle -> canvas.drawRect(rect, paint)
      Circle -> canvas.drawOval(rect, paint)
      else -> canvas.drawRoundRect(rect, rect.height() / 2, rect.height() / 2, paint)
    }

    canvas.restore()
  }

  /**
   * Construct the bounds that the selected segment should take on.
   * @param numberOfItems to calculate segments around.
   * @param viewWidth of the view segmenting.
   * @param viewHeight of the view segmenting.
   * @param shape of the segment.
   */
  fun segmentBounds(
    numberOfItems: Int,
    viewWidth: Float,
    viewHeight: Float,
    shape: SegmentedButtonsShape,
  ): RectF? {
    // Fewer than two items leave nothing to select across. The span runs from the centre of the
    // first segment to the centre of the last: width 400 with 4 items gives 50..350. Top and
    // bottom come from the shaped first item.
    return if (numberOfItems == 0 || numberOfItems == 1 || viewWidth <= 0 || viewHeight <= 0) null
    else {
      val itemBounds = itemRect(numberOfItems, viewWidth, viewHeight, 0, shape)

      val top = itemBounds?.top ?: 0f
      val bottom = itemBounds?.bottom ?: viewHeight
      val spacer = viewWidth / numberOfItems / 2

      RectF(spacer, top, viewWidth - spacer, bottom)
    }
  }

  /**
   * Construct the rectangle that an item would take at the given position.
   * @param numberOfItems to be segmented around.
   * @param viewWidth into which the segment fits.
   * @param viewHeight into which the segment fits.
   * @param position of the segment relative to others.
   * @param shape to be applied on the constructed segment.
   */
  fun itemRect(
    numberOfItems: Int,
    viewWidth: Float,
    viewHeight: Float,
    position: Int,
    shape: SegmentedButtonsShape,
  ): RectF? {
    // Checking position against numberOfItems also rejects zero items, so the division below never
    // divides by zero.
    if (position < 0 || position >= numberOfItems || viewWidth <= 0 || viewHeight <= 0) return null
    val segmentWidth = viewWidth / numberOfItems
    return segmentRect(numberOfItems, position, segmentWidth, viewHeight)?.let { applyShape(it, shape) }
  }

  fun applyShape(sourceRect: RectF, shape: SegmentedButtonsShape): RectF? {
    return when (shape) {
      // Returns the same instance, not a copy.
      Rectangle -> sourceRect
      Circle -> toSquare(sourceRect)
      else -> toPillRect(sourceRect)
    }
  }
}
