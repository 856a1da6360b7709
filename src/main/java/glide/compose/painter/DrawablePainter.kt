/*
 * Adapts an Android Drawable to a Compose Painter. Compose pushes alpha, color filter and layout
 * direction into the wrapped drawable through the apply hooks. On each draw the drawable is
 * resized to the draw area and painted onto the native canvas.
 */
package glide.compose.painter

import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

internal class DrawablePainter(private val drawable: Drawable) :
    Painter() {
    /**
     * A negative intrinsic width or height yields Size.Unspecified, letting layout pick the size.
     */
    override val intrinsicSize = calculateIntrinsicSize(drawable)

    /**
     * Valid intrinsic bounds are set up front so the drawable has a sensible size before its first
     * draw.
     */
    init {
        if (drawable.isIntrinsicSizeValid) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    private val Drawable.isIntrinsicSizeValid
        get() = intrinsicWidth >= 0 && intrinsicHeight >= 0

    private fun calculateIntrinsicSize(drawable: Drawable): Size =
        if (drawable.isIntrinsicSizeValid) {
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        } else {
            Size.Unspecified
        }

    override fun applyAlpha(alpha: Float): Boolean {
        // Compose alpha 0..1 maps to 0..255; 0.5 gives 127.5, which rounds to 128, and coerceIn
        // clamps anything out of range.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        val direction = when (layoutDirection) {
            LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
            LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
        }
        // Returns whatever the drawable reports from setLayoutDirection, instead of always true.
        return drawable.setLayoutDirection(direction)
    }

    override fun DrawScope.onDraw() {
        // Bounds follow the current draw size on every pass, replacing the intrinsic bounds set in
        // init.
        drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
        drawIntoCanvas { canvas ->
            try {
                // The save in try with the restore in finally puts the canvas state back even if
                // draw throws.
                canvas.save()
                drawable.draw(canvas.nativeCanvas)
            } finally {
                canvas.restore()
            }
        }
    }
}
