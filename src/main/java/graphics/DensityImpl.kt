/*
 * A mutable Density whose size, density, font scale and layout direction are read from the current
 * params, which start as EmptyDrawParams. createLayer wraps a draw block and keeps it as the
 * current layer.
 */
package graphics

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.graphics.GraphicsContext

internal class DensityImpl : Density {
    var layer: DrawBlockHolder? = null
    /**
     * Nothing is cached, so replacing params changes every derived value on the next read.
     */
    var params: DrawParams = EmptyDrawParams
    var drawScope: ContentDrawScope? = null
    var outlineProvider: (() -> GraphicsContext)? = null

    val size: Size
        get() = params.size

    override val density: Float
        get() = params.density.density

    override val fontScale: Float
        get() = params.density.fontScale

    val layoutDirection: LayoutDirection
        get() = params.layoutDirection

    /**
     * Each call replaces the stored layer, and this object no longer keeps the earlier holder.
     */
    fun createLayer(block: ContentDrawScope.() -> Unit): DrawBlockHolder {
        val layer = DrawBlockHolder(block).also {
            layer = it
        }
        return layer
    }
}
