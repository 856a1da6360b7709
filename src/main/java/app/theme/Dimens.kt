package app.theme

import androidx.compose.ui.unit.Dp

object Dimens {
    /**
     * Steps grow by 4: 4, 8, 12, 16, then 20.
     */
    private val paddingXSmall = Dp(4f)
    val paddingSmall = Dp(8f)
    private val paddingMedium = Dp(12f)
    val paddingLarge = Dp(16f)
    val iconPadding = Dp(20f)
    val contentPadding = Dp(20f)
}
