package shapes

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * Builds the GradientDrawable backgrounds of the design library's views, one property per call.
 */
class ShapeBuilder {

    private val drawable = GradientDrawable()

    fun rectangle(): ShapeBuilder = apply { drawable.shape = GradientDrawable.RECTANGLE }

    fun solidColor(color: Int): ShapeBuilder = apply { drawable.setColor(color) }

    fun cornerRadius(radius: Float): ShapeBuilder = apply { drawable.cornerRadius = radius }

    /** Fully rounded ends: a radius larger than any button's half height. */
    fun rounded(): ShapeBuilder = cornerRadius(ROUNDED_RADIUS)

    fun noCorners(): ShapeBuilder = cornerRadius(0f)

    fun strokeColor(color: Int): ShapeBuilder = apply { this.strokeColor = color; applyStroke() }

    fun strokeWidth(width: Int): ShapeBuilder = apply { this.strokeWidth = width; applyStroke() }

    fun build(): Drawable = drawable

    private var strokeColor = 0
    private var strokeWidth = 0

    private fun applyStroke() = drawable.setStroke(strokeWidth, strokeColor)

    private companion object {
        const val ROUNDED_RADIUS = 1000f
    }
}
