/*
 * Returns a fixed pixel value whatever the shape size or density.
 */
package shape

import androidx.compose.ui.unit.Density

internal class PxCornerSize(private val size: Float) : CornerSize {
    override fun toPx(shapeSize: Long, density: Density) = size

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PxCornerSize) return false

        // Float.compareTo agrees with Float.hashCode, so two NaN sizes count as equal and hash
        // alike.
        return size.compareTo(other.size) == 0
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }

    override fun toString(): String = "CornerSize(size = $size.px)"
}
