/*
 * Draws a ring with a blue stroke and four small grey filled markers at its top, right, bottom and
 * left. The centre, radius and marker positions are computed lazily from the view's width and
 * height on the first onDraw and are then kept. They therefore match the size the view had when it
 * was first drawn.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.exclusion.view.subviews.body.components.slider.subview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import fr.melrovik.app.R

open class QuoteExclusionSliderView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 35f
        color = ContextCompat.getColor(context, R.color.rk_blue_1)
        isAntiAlias = true
        isDither = true
    }

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.gray_three)
        isAntiAlias = true
        isDither = true
    }

    /**
     * Subtracting the 35 px stroke width keeps the whole stroke inside the view. For a 200 px wide
     * view, the radius is (200 - 35) / 2 = 82.5, so the outer edge reaches 82.5 + 17.5 = 100.
     */
    private val circleRadiusLazy = lazy { (width - 35f) / 2 }
    private val centerXLazy = lazy { width / 2f }
    private val centerYLazy = lazy { height / 2f }

    // Markers at the top, right, bottom and left of the ring, centred on its stroke
    private val pointsLazy = lazy {
        // Half the stroke width. For a 200 x 200 view, the markers sit at (100, 17.5), (182.5,
        // 100), (100, 182.5) and (17.5, 100).
        val r = 35f / 2
        listOf(
            Coordinates(centerX, r),
            Coordinates(width - r, centerY),
            Coordinates(centerX, height - r),
            Coordinates(r, centerY)
        )
    }

    /**
     * Each read goes through a lazy value, so the result is fixed after the first access and a
     * later resize does not change it.
     */
    private val centerX get() = centerXLazy.value
    private val centerY get() = centerYLazy.value
    private val circleRadius get() = circleRadiusLazy.value
    private val points get() = pointsLazy.value

    init {
        initialize()
    }

    private fun initialize() {
        prepare()
    }

    private fun prepare() {

    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawCircle(centerX, centerY, circleRadius, strokePaint)

        points.forEach {
            canvas.drawCircle(it.x, it.y, 11.666667f, fillPaint)
        }
    }

    data class Coordinates(val x: Float, val y: Float)
}
