package shape

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * At 50 percent the corners meet along the shorter side, giving fully rounded pill or circle ends.
 */
val defaultShape = ofPercent(50)

/**
 * Convenient function that will create a [RoundedCornerShape] of the given percentage.
 */
fun ofPercent(percent: Int) =
    ofCorner(CornerSize(percent))

/**
 * Convenient function that will create a [RoundedCornerShape] of the given percentages.
 */
fun ofPercents(
    topStartPercent: Int = 0,
    topEndPercent: Int = 0,
    bottomEndPercent: Int = 0,
    bottomStartPercent: Int = 0
) = RoundedCornerShape(
    CornerSize(topStartPercent),
    CornerSize(topEndPercent),
    CornerSize(bottomEndPercent),
    CornerSize(bottomStartPercent)
)

/**
 * Convenient function that will create [RoundedCornerShape] of the given [CornerSize].
 */
fun ofCorner(corner: CornerSize) =
    RoundedCornerShape(corner, corner, corner, corner)

/**
 * Convenient function that will create a [RoundedCornerShape] of the given size in [Dp].
 */
fun ofSize(
    size: Dp
) = ofCorner(CornerSize(size))

/**
 * Convenient function that will create a [RoundedCornerShape] of the given sizes in [Dp].
 */
fun ofSizes(
    topStart: Dp = 0.dp,
    topEnd: Dp = 0.dp,
    bottomEnd: Dp = 0.dp,
    bottomStart: Dp = 0.dp
) = RoundedCornerShape(
    CornerSize(topStart),
    CornerSize(topEnd),
    CornerSize(bottomEnd),
    CornerSize(bottomStart)
)
