/*
 * Supplies Material's small, medium and large shapes, in that positional order, as rounded corners
 * of 4, 10 and 16 dp.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val shapes: Shapes = Shapes(
    RoundedCornerShape(4.dp),
    RoundedCornerShape(10.dp),
    RoundedCornerShape(16.dp),
)
