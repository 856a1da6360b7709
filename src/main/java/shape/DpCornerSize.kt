package shape

import h1.e_2
import h1.i_2

internal class DpCornerSize(private val size: Float) : CornerSize {
    /**
     * shapeSize is ignored; only density affects the result.
     */
    override fun toPx(shapeSize: Long, density: e_2) = density.f1(size)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DpCornerSize) return false
        // equals and hashCode both go through i_2, keeping them consistent.
        if (!i_2.o(size, other.size)) return false
        return true
    }

    override fun hashCode(): Int {
        return i_2.p(size)
    }

    override fun toString(): String = "CornerSize(size = $size.dp)"
}
