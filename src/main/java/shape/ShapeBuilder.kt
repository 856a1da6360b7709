package shape

import android.graphics.drawable.GradientDrawable

/**
 * Builds the plain backgrounds that views set in code (cards, chips, dividers, progress bars) as a
 * GradientDrawable. Each setter returns the builder, so calls chain; build gives the drawable.
 */
class ShapeBuilder {

    private val drawable = GradientDrawable()
    private var strokeWidth = 0
    private var strokeColor = 0
    private var dashWidth = 0f
    private var dashGap = 0f

    fun rectangle(): ShapeBuilder = apply { drawable.shape = GradientDrawable.RECTANGLE }

    fun solidColor(color: Int): ShapeBuilder = apply { drawable.setColor(color) }

    fun cornerRadius(radius: Number): ShapeBuilder = apply { drawable.cornerRadius = radius.toFloat() }

    /** Corners in the order top left, top right, bottom right, bottom left. */
    fun cornerRadii(topLeft: Number, topRight: Number, bottomRight: Number, bottomLeft: Number): ShapeBuilder = apply {
        val radii = listOf(topLeft, topRight, bottomRight, bottomLeft).map { it.toFloat() }
        drawable.cornerRadii = radii.flatMap { listOf(it, it) }.toFloatArray()
    }

    /** Ends fully rounded: GradientDrawable caps the radius at half the shorter side. */
    fun rounded(): ShapeBuilder = cornerRadius(Float.MAX_VALUE)

    fun roundedCorners(): ShapeBuilder = rounded()

    fun noCorners(): ShapeBuilder = cornerRadius(0f)

    fun strokeWidth(width: Int): ShapeBuilder = apply { strokeWidth = width }

    fun strokeColor(color: Int): ShapeBuilder = apply { strokeColor = color }

    /** A solid outline of the stroke width and color set. */
    fun stroke(): ShapeBuilder = apply { dashWidth = 0f; dashGap = 0f }

    /** A dashed outline of the stroke width and color set. */
    fun dashed(): ShapeBuilder = apply {
        dashWidth = strokeWidth * 3f
        dashGap = strokeWidth * 2f
    }

    fun padding(padding: Int): ShapeBuilder = apply { drawable.setPadding(padding, padding, padding, padding) }

    fun build(): GradientDrawable = drawable.apply {
        if (strokeWidth > 0) setStroke(strokeWidth, strokeColor, dashWidth, dashGap)
    }
}
