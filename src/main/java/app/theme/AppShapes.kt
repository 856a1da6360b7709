package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.Dp

/**
 * Three corner radii in ascending order: 4, 10, 16.
 */
val shapes: Shapes = Shapes(
    RoundedCornerShape(Dp(4f)),
    RoundedCornerShape(Dp(10f)),
    RoundedCornerShape(Dp(16f)),
)
