package app.theme

import J.j_2
import R.K0_2
import androidx.compose.ui.unit.Dp

/**
 * Three corner radii in ascending order: 4, 10, 16.
 */
val shapes: K0_2 = K0_2(
    j_2.e(Dp(4f)),
    j_2.e(Dp(10f)),
    j_2.e(Dp(16f)),
)
