package app.render.layers

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

/**
 * Layered image composition.
 * */
class LayerStack(private val layers: List<Painter>) : Painter() {

    /**
     * On initialization, we check that all layers have the same size.
     * */
    init {
        // An empty list is rejected here, before layerSize calls first().
        if (layers.isEmpty()) {
            throw IllegalStateException("At least one layer is required")
        } else {
            // Sizes are compared with equality, so any number of layers passes as long as they
            // share one size.
            val sizes = layers.map { it.intrinsicSize }.distinct()
            if (sizes.size > 1) {
                throw IllegalStateException("All layers must have the same size")
            }
        }
    }

    /**
     * This initializer runs after the init block, so first() always finds a layer. Its size equals
     * every layer's size.
     */
    private val layerSize = layers.first().intrinsicSize

    override val intrinsicSize: Size
        get() = layerSize

    /**
     * Draw the layers in their order (from bottom to top).
     **/
    override fun DrawScope.onDraw() {
        for (layer in layers) {
            // Each layer is drawn at the full target size, and later layers paint over earlier
            // ones.
            with(layer) { draw(this@onDraw.size) }
        }
    }
}
