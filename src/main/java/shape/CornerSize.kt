package shape

import h1.e_2

/**
 * shapeSize is passed so a size can scale with the shape.
 */
fun interface CornerSize {
    /**
     * Returns the corner size in pixels for the given shape size and density.
     */
    fun toPx(shapeSize: Long, density: e_2): Float
}
