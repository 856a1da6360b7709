package painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

// Painter that has no size and draws nothing.
object EmptyPainter : Painter() {
    /**
     * An unspecified size leaves sizing to the layout, and drawing does nothing.
     */
    override val intrinsicSize: Size get() = Size.Unspecified

    override fun DrawScope.onDraw() = Unit
}
