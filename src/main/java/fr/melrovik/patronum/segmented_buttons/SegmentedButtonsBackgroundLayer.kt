/*
 * Paints the background of a segmented control: a filled rectangle over the whole segment area,
 * then one shape per item on top of it. The shape, background color and item color come from
 * preferences when they are set, and from Defaults otherwise. Assigning preferences or calling
 * setItemCount invalidates the view, so onDraw repaints with the new values.
 */
package fr.melrovik.patronum.segmented_buttons

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import palette.ItemDefaults

class SegmentedButtonsBackgroundLayer(context: Context, attrs: AttributeSet): View(context, attrs) {
    var preferences: SegmentedButtonsView.SegmentedButtonsPreferences? = null
        set(value) {
            field = value
            invalidate()
        }
    private var itemCount = 0

    object Defaults {
        val backgroundColor = ItemDefaults.backgroundColor
        /**
         * By default items are drawn in the background color unless preferences supply itemColor,
         * so they blend into the fill.
         */
        val strokeColor = backgroundColor
    }

    private fun drawBackground(canvas: Canvas) {
        // SegmentShapes may return null for these sizes, in which case the fill is skipped for
        // this frame.
        SegmentShapes.segmentBounds(itemCount, width.toFloat(), height.toFloat(),
            preferences?.shape?: SegmentedButtonsView.SegmentedButtonsDefaults.shape
        )?.let { rect ->
            canvas.save()

            Paint().also { paint ->
                paint.color = ContextCompat.getColor(context,
                    preferences?.backGroundColor ?: Defaults.backgroundColor
                )
                canvas.drawRect(rect, paint)
            }

            canvas.restore()
        }
    }

    private fun drawItemBackgrounds(canvas: Canvas) {
        // With itemCount 0, no item shapes are drawn.
        for (index in 0 until itemCount) {
            SegmentShapes.itemRect(
                itemCount,
                width.toFloat(), height.toFloat(),
                index,
                preferences?.shape?: SegmentedButtonsView.SegmentedButtonsDefaults.shape
            )?.let { rect ->
                SegmentShapes.drawShape(
                    context, canvas,
                    rect, preferences?.shape?: SegmentedButtonsView.SegmentedButtonsDefaults.shape,
                    preferences?.itemColor ?: Defaults.strokeColor
                )
            }
        }
    }

    fun setItemCount(numberOfItems: Int) {
        itemCount = numberOfItems
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        drawBackground(canvas)
        drawItemBackgrounds(canvas)
    }
}
