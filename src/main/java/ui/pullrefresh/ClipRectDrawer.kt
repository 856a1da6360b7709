/*
 * Draws content clipped to the area at or below the top edge, saving and restoring the canvas so
 * the clip ends once drawing is done.
 */
package ui.pullrefresh

import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal object ClipRectDrawer {

    fun drawCutout(drawScope: ContentDrawScope) {
        val blendMode = ClipOp.Intersect
        val drawContext = drawScope.drawContext
        val size = drawContext.size
        drawContext.canvas.save()
        // Spans the whole horizontal range but starts at y 0, so anything translated above the top
        // is cut off.
        drawContext.transform.clipRect(-Float.MAX_VALUE, 0f, Float.MAX_VALUE, Float.MAX_VALUE, blendMode)
        drawScope.drawContent()
        drawContext.canvas.restore()
        // Puts back the size read before drawing.
        drawContext.size = size
    }
}
