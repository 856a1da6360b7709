package shape

import androidx.compose.ui.unit.Density

/**
 * Creates a [CornerSize] with constant value in pixels.
 */
fun ofPx(size: Float): CornerSize = PxCornerSize(size)

/**
 * Creates a [CornerSize] by taking the provided [percent] of the corresponding shape's size.
 *
 */
fun ofPercent(percent: Int): CornerSize = PercentCornerSize(percent.toFloat())

/**
 * Creates a [CornerSize] with constant value in dp.
 */
fun ofDp(size: Float): CornerSize = DpCornerSize(size)

/**
 * A [CornerSize] which returns 0 for all the parameters
 */
val ZERO: CornerSize = object : CornerSize {
    // Ignores shape size and density; without an equals override it equals only itself.
    override fun toPx(shapeSize: Long, density: Density) = 0.0f

    override fun toString() = "ZeroCornerSize"
}
