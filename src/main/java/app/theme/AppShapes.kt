package app.theme

import J.j_2
import R.K0_2
import h1.i_2

/**
 * Three corner radii in ascending order: 4, 10, 16.
 */
val shapes: K0_2 = K0_2(
    j_2.e(i_2.j(4f)),
    j_2.e(i_2.j(10f)),
    j_2.e(i_2.j(16f)),
)
