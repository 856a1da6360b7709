// Stand-in for DrawableToolbox's DrawableBuilder (top.defaults:drawabletoolbox), which the registry
// doesn't serve: only the calls the app makes (a rectangle, a solid colour, the corner radii, build),
// drawn by a GradientDrawable.
package top.defaults.drawabletoolbox

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

class DrawableBuilder {
    private var shape = GradientDrawable.RECTANGLE
    private var solidColor = 0
    private var radii = FloatArray(8)

    fun rectangle(): DrawableBuilder = apply { shape = GradientDrawable.RECTANGLE }

    fun solidColor(color: Int): DrawableBuilder = apply { solidColor = color }

    fun cornerRadii(topLeft: Int, topRight: Int, bottomRight: Int, bottomLeft: Int): DrawableBuilder = apply {
        radii = floatArrayOf(
            topLeft.toFloat(), topLeft.toFloat(), topRight.toFloat(), topRight.toFloat(),
            bottomRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat(), bottomLeft.toFloat(),
        )
    }

    fun build(): Drawable = GradientDrawable().also {
        it.shape = shape
        it.setColor(solidColor)
        it.cornerRadii = radii
    }
}
