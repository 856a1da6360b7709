package app.theme

import h1.i_2

object Dimens {
    /**
     * Steps grow by 4: 4, 8, 12, 16, then 20.
     */
    private val paddingXSmall = i_2.j(4f)
    val paddingSmall = i_2.j(8f)
    private val paddingMedium = i_2.j(12f)
    val paddingLarge = i_2.j(16f)
    val iconPadding = i_2.j(20f)
    val contentPadding = i_2.j(20f)
}
