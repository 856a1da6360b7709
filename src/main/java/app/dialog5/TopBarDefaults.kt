/*
 * Holds the styling values for top-bar buttons. Minimum sizes come from AppButtonDefaults, so
 * changes there move the top-bar limits too. The two color sets supply only enabled colors, while
 * two padding presets and a flat elevation complete the styling. Like AppButtonDefaults, the
 * functions are composable and must be called during composition.
 */
package app.dialog5

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.SurfaceDefaults.iconColor

object TopBarDefaults {

    /**
     * Equals AppButtonDefaults.largeSize, 48 dp.
     */
    val minWidth: Dp = AppButtonDefaults.largeSize

    /**
     * Equals AppButtonDefaults.mediumSize, 40 dp, giving a minimum button area of 48 × 40 dp.
     */
    val minHeight: Dp = AppButtonDefaults.mediumSize

    private val spacing: Dp = 4.dp

    // Disabled colors are left to the library defaults.
    @Composable
    fun colors(
        containerColor: Color = iconColor(MaterialTheme.colors),
        contentColor: Color = MaterialTheme.colors.onPrimary
    ): ButtonColors =
        ButtonDefaults.buttonColors(
            containerColor,
            contentColor
        )

    /**
     * Like colors, this sets only the enabled pair, but it takes them from the fixed palette
     * rather than the theme.
     */
    @Composable
    fun iconColors(
        containerColor: Color = AppColors.palette14,
        contentColor: Color = AppColors.palette03,
    ) = ButtonDefaults.buttonColors(
        containerColor,
        contentColor
    )

    /**
     * Uses 20 dp on the left and right and 4 dp on the top and bottom. Each side can be overridden
     * separately.
     */
    @Composable
    fun paddingValues(start: Dp = 20.dp, top: Dp = 4.dp, end: Dp = 20.dp, bottom: Dp = 4.dp): PaddingValues =
        PaddingValues(start = start, top = top, end = end, bottom = bottom)

    /**
     * Uses 4 dp on every side, 16 dp less on each horizontal side than paddingValues. Vertical
     * padding is the same in both.
     */
    @Composable
    fun compactPaddingValues(start: Dp = 4.dp, top: Dp = 4.dp, end: Dp = 4.dp, bottom: Dp = 4.dp): PaddingValues =
        PaddingValues(start = start, top = top, end = end, bottom = bottom)

    /**
     * Has the same all-zero defaults as AppButtonDefaults.elevation but is a separate function, so
     * changing one leaves the other unchanged.
     */
    @Composable
    fun elevation(
        defaultElevation: Dp = 0.dp,
        pressedElevation: Dp = 0.dp,
        focusedElevation: Dp = 0.dp,
        hoveredElevation: Dp = 0.dp,
        disabledElevation: Dp = 0.dp
    ): ButtonElevation = ButtonDefaults.elevation(
        defaultElevation = defaultElevation,
        pressedElevation = pressedElevation,
        focusedElevation = focusedElevation,
        hoveredElevation = hoveredElevation,
        disabledElevation = disabledElevation
    )

}
