/*
 * Draws the labels of a segmented control as a separate view layer. Each item's label is centred
 * in an equal-width slice of the view. The selection bounds are then painted with SRC_IN, so only
 * the text pixels already drawn inside them take the selected colour. onDraw must call drawItems
 * before drawSelection, because SRC_IN keeps colour only where earlier pixels exist. Callers push
 * state through setItems, setBounds and preferences, and each of these invalidates to trigger a
 * redraw.
 */
package fr.melrovik.patronum.segmented_buttons

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import fr.melrovik.patronum.segmented_buttons.SegmentedButtonsView.SegmentedButtonsDefaults
import fr.melrovik.patronum.segmented_buttons.SegmentedButtonsView.SegmentedButtonsItem
import fr.melrovik.patronum.segmented_buttons.SegmentedButtonsView.SegmentedButtonsItem.TextItem
import fr.melrovik.patronum.segmented_buttons.SegmentedButtonsView.SegmentedButtonsPreferences
import fr.melrovik.patronum.segmented_buttons.SegmentedButtonsView.SegmentedButtonsShape.Rectangle
import kotlin.math.abs
import palette.ItemDefaults

class SegmentedButtonsTextLayer @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet
) :
  View(context, attrs) {
  object LayerDefaults {
    val highlightColor = ItemDefaults.highlightColor
    val textColor = ItemDefaults.textColor
    /**
     * Text size and padding are used directly as pixel values.
     */
    val textSize = 50
    val padding = 20
  }

  var preferences: SegmentedButtonsPreferences? = null
    set(value) {
      field = value
      invalidate()
    }

  /**
   * Selection rectangle in this view's coordinates; null means no selection is painted.
   */
  private var bounds: RectF? = null
  private var items: List<SegmentedButtonsItem> = listOf()

  init {
    configureLayer()
  }

  private fun drawSelection(canvas: Canvas) {
    bounds?.let { rect ->
      // Draw bounds
      val r =
        SegmentShapes.applyShape(rect, preferences?.shape ?: SegmentedButtonsDefaults.shape)
      // The preference shape only changes the size of r as applyShape returns it; r is still drawn
      // as a plain rectangle.
      if (r != null) {
        canvas.save()
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = ContextCompat.getColor(
          context,
          preferences?.selectedTextColor ?: LayerDefaults.highlightColor
        )
        // SRC_IN recolours the already-drawn text pixels inside r and leaves nothing where no text
        // was drawn, so the selection shows as recoloured text rather than a filled block.
        paint.xfermode =
          PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawRect(r, paint)
        canvas.restore()
      }
    }
  }

  private fun drawItems(canvas: Canvas) {
    val items = items

    for (index in items.indices) {
      canvas.save()
      val textEntry = items[index]

      // Text paint
      val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
      paint.color = ContextCompat.getColor(context, preferences?.unselectedTextColor ?: LayerDefaults.textColor)
      paint.textAlign = Paint.Align.CENTER

      // Segment bounds
      val bounds =
        SegmentShapes.itemRect(items.count(), width.toFloat(), height.toFloat(), index, Rectangle)
      if (bounds != null) {
        // Start constructing text to draw
        val text = if (textEntry is TextItem) textEntry.label else ""
        // Space left for text after padding on both sides: a 600 px view with 3 items and padding
        // 20 gives 200 - 40 = 160; if the padding is wider than the slice, the label is skipped.
        val requiredWidth = bounds.width() - (preferences?.padding ?: LayerDefaults.padding) * 2

        if (requiredWidth >= 0) {
          val preferredTextSize = (preferences?.textSize ?: LayerDefaults.textSize).toFloat()

          // Use requested font
          try {
            // Any exception while loading the font is ignored, and the paint keeps its default
            // typeface.
            preferences?.font?.let { fontRequest ->
              ResourcesCompat.getFont(context, fontRequest)?.let { typeface ->
                paint.typeface = typeface
              }
            }
          } catch (e: Exception) {
          }

          // fitTextSize scales linearly: with 160 px available, a preferred size of 50 and text
          // measuring 200 px, the result is 40; text narrower than the space yields a larger size,
          // which is capped just below.
          var desiredTextSize = fitTextSize(paint, requiredWidth, preferredTextSize, text)

          // Never exceed the preferred text size
          if (desiredTextSize >= preferredTextSize) desiredTextSize =
            preferredTextSize

          paint.textSize = desiredTextSize

          // Draw text
          drawText(text, bounds, canvas, paint)
        }
      }
      canvas.restore()
    }
  }

  private fun drawText(text: String, bounds: RectF, canvas: Canvas, paint: Paint) {
    val x = when (paint.textAlign) {
      Paint.Align.LEFT -> bounds.centerX() - paint.measureText(text) / 2
      Paint.Align.CENTER -> bounds.centerX()
      else -> bounds.centerX() + paint.measureText(text) / 2
    }

    val fontMetrics = paint.fontMetrics
    val ascent = abs(fontMetrics.ascent)
    val descent = abs(fontMetrics.descent)
    // Places the baseline so the span from ascent to descent is centred: centerY 50, ascent 40 and
    // descent 10 give y = 65, so the text runs from 25 to 75.
    val y = bounds.centerY() + (ascent - descent) / 2
    canvas.drawText(text, x, y, paint)
  }

  private fun fitTextSize(
    paint: Paint,
    widthToFit: Float,
    preferredSize: Float,
    text: String,
  ): Float {
    paint.textSize = preferredSize

    val fittingRect = Rect()
    paint.getTextBounds(text, 0, text.length, fittingRect)

    // An empty string measures 0 wide, so this float division gives infinity, which the caller
    // caps to the preferred size.
    return widthToFit * paint.textSize / fittingRect.width()
  }

  private fun configureLayer() {
    // Software drawing is set so that drawSelection's SRC_IN mode is applied to this view's own
    // drawn text.
    setLayerType(LAYER_TYPE_SOFTWARE, null)
  }

  fun setItems(items: List<SegmentedButtonsItem>) {
    this.items = items
    invalidate()
  }

  fun setBounds(bounds: RectF?) {
    this.bounds = bounds
    invalidate()
  }

  override fun onDraw(canvas: Canvas) {
    drawItems(canvas)
    drawSelection(canvas)
  }
}
