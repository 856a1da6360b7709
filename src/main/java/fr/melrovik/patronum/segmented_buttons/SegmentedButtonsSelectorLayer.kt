/*
 * Draws the selection highlight of a segmented control as one shape in the selector color, at the
 * rectangle last passed to setSelectorRect. Before drawing, the rectangle goes through
 * SegmentShapes.applyShape with the preferred or default shape. A null rectangle, or a null result
 * from applyShape, leaves the layer blank. Changing preferences or the rectangle invalidates the
 * view so it is redrawn.
 */
package fr.melrovik.patronum.segmented_buttons

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import palette.ItemDefaults

class SegmentedButtonsSelectorLayer(context: Context, attrs: AttributeSet): View(context, attrs) {
    var preferences: SegmentedButtonsView.SegmentedButtonsPreferences? = null
        set(value) {
            field = value
            invalidate()
        }
    private var selectorRect: RectF? = null

    object Defaults {
        val selectorColor = ItemDefaults.selectorColor
    }

    private fun drawSelector(canvas: Canvas) {
        selectorRect?.let { originalRect ->
            SegmentShapes.applyShape(
                originalRect, preferences?.shape ?: SegmentedButtonsView.SegmentedButtonsDefaults.shape
            )?.let { rect ->
                SegmentShapes.drawShape(
                    context,
                    canvas,
                    rect,
                    preferences?.shape ?: SegmentedButtonsView.SegmentedButtonsDefaults.shape,
                    preferences?.selectorColor ?: Defaults.selectorColor
                )
            }
        }

    }

    /**
     * Passing null hides the selector on the next draw.
     */
    fun setSelectorRect(rect: RectF?) {
        selectorRect = rect
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        drawSelector(canvas)
    }
}
