/*
 * Scales the value m_2.j gives for the shape size by a percent fixed at construction, ignoring
 * density.
 */
package shape

import androidx.compose.ui.unit.Density
import geometry.m_2

internal class PercentCornerSize(private val percent: Float) : CornerSize {
    init {
        // Throws IllegalArgumentException outside 0..100, NaN included, so toPx never works with
        // such a factor.
        require(percent in 0.0f..100.0f) {
            "The percent should be in the range of [0, 100]"
        }
    }

    /**
     * For 25 percent and an m_2.j result of 200, this gives 50.
     */
    override fun toPx(shapeSize: Long, density: Density) =
        m_2.j(shapeSize) * (percent / 100.0f)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PercentCornerSize) return false
        return percent.compareTo(other.percent) == 0
    }

    override fun hashCode() = percent.hashCode()

    override fun toString(): String = "CornerSize(size = $percent%)"
}
