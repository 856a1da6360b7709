package ui.pullrefresh

import u0.z0_2
import androidx.compose.ui.graphics.drawscope.DrawScope

internal object ClipRectDrawer {

    fun drawCutout(drawScope: DrawScope) {
        val blendMode = z0_2.a.b()
        val drawContext = drawScope.h1()
        // The size read here is passed back after drawing.
        val size = drawContext.e()
        drawContext.c().q()
        // The rectangle spans the whole width and reaches down from y 0.
        drawContext.b().c(-Float.MAX_VALUE, 0f, Float.MAX_VALUE, Float.MAX_VALUE, blendMode)
        drawScope.y1()
        drawContext.c().k()
        drawContext.h(size)
    }
}
