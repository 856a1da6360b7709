/*
 * Turns a fixed dp value into pixels with the density given at each call, ignoring the shape size.
 */
package shape

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class DpCornerSize(private val size: Float) : CornerSize {
    /**
     * With a density of 2, a size of 8 gives 16 px.
     */
    override fun toPx(shapeSize: Long, density: Density) = with(density) { Dp(size).toPx() }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DpCornerSize) return false
        // equals and hashCode both go through Dp, keeping them consistent.
        if (Dp(size) != Dp(other.size)) return false
        return true
    }

    override fun hashCode(): Int {
        return Dp(size).hashCode()
    }

    /**
     * A size of 8f prints as CornerSize(size = 8.0.dp).
     */
    override fun toString(): String = "CornerSize(size = $size.dp)"
}
