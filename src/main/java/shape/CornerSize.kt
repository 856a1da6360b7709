package shape

import androidx.compose.ui.unit.Density

/**
 * shapeSize is passed so a size can scale with the shape.
 */
fun interface CornerSize {
    /**
     * Returns the corner size in pixels for the given shape size and density.
     */
    fun toPx(shapeSize: Long, density: Density): Float
}
