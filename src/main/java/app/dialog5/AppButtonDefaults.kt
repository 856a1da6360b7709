/*
 * Supplies the app's button styling: three fixed sizes, several color sets and a flat elevation.
 * The base color functions each pass four colors to ButtonDefaults.buttonColors, taking defaults
 * from the app palette or, for iconColors, from the current MaterialTheme. The named variants
 * primaryColors, colors, buttonColors, secondaryColors and destructiveColors only call
 * filledColors or outlinedColors, so changing a base default changes every variant built on it.
 * All color and elevation functions are composable and can only be called during composition.
 */
package app.dialog5

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppColors

object AppButtonDefaults {

    /**
     * TopBarDefaults.minWidth reads this value, so changing it also widens or narrows top-bar
     * buttons.
     */
    val largeSize: Dp = 48.dp

    /**
     * TopBarDefaults.minHeight reads this value, so top-bar button height follows it.
     */
    val mediumSize: Dp = 40.dp

    /**
     * The smallest of the three sizes, 16 dp below largeSize.
     */
    val smallSize: Dp = 32.dp

    /**
     * The colors are passed by position in the order background, content, disabled background,
     * disabled content. Reordering the parameters would move each color into a different slot.
     */
    @Composable
    fun filledColors(
        containerColor: Color = AppColors.palette27,
        contentColor: Color = AppColors.palette13,
        disabledContainerColor: Color = AppColors.palette14,
        disabledContentColor: Color = AppColors.palette16,
    ): ButtonColors = ButtonDefaults.buttonColors(
        containerColor,
        contentColor,
        disabledContainerColor,
        disabledContentColor
    )

    /**
     * The background is palette13, the color filled buttons use for their content. The disabled
     * pair matches filledColors, so disabled filled and outlined buttons look the same.
     */
    @Composable
    fun outlinedColors(
        containerColor: Color = AppColors.palette13,
        contentColor: Color = AppColors.palette19,
        disabledContainerColor: Color = AppColors.palette14,
        disabledContentColor: Color = AppColors.palette16,
    ): ButtonColors = ButtonDefaults.buttonColors(
        containerColor,
        contentColor,
        disabledContainerColor,
        disabledContentColor
    )

    /**
     * A page's main action takes the filled colors.
     */
    @Composable
    fun primaryColors(): ButtonColors = filledColors()

    /**
     * A button's colors when the caller names none: the filled ones.
     */
    @Composable
    fun colors(): ButtonColors = filledColors()

    /**
     * The same filled colors, under the name the screens' buttons ask for.
     */
    @Composable
    fun buttonColors(): ButtonColors = filledColors()

    /**
     * A page's other actions take the outlined colors; only the content color can be changed.
     */
    @Composable
    fun secondaryColors(contentColor: Color = AppColors.palette19): ButtonColors =
        outlinedColors(contentColor = contentColor)

    /**
     * By default the enabled and disabled pairs are identical, so a disabled text button looks
     * unchanged unless the caller passes its own disabled colors.
     */
    @Composable
    fun textColors(
        containerColor: Color = AppColors.palette20,
        contentColor: Color = AppColors.palette06,
        disabledContainerColor: Color = AppColors.palette20,
        disabledContentColor: Color = AppColors.palette06,
    ): ButtonColors = ButtonDefaults.buttonColors(
        containerColor,
        contentColor,
        disabledContainerColor,
        disabledContentColor
    )

    /**
     * The enabled colors and the disabled background come from MaterialTheme.colors, so they
     * follow whichever theme wraps the call site. The disabled content color stays palette16, as
     * in the other sets.
     */
    @Composable
    fun iconColors(
        containerColor: Color = MaterialTheme.colors.primary,
        contentColor: Color = MaterialTheme.colors.onPrimary,
        disabledContainerColor: Color = MaterialTheme.colors.surface,
        disabledContentColor: Color = AppColors.palette16,
    ): ButtonColors = ButtonDefaults.buttonColors(
        containerColor,
        contentColor,
        disabledContainerColor,
        disabledContentColor
    )

    /**
     * The background is palette14 whether or not the button is enabled. Disabling it only changes
     * the content color, from palette19 to palette16.
     */
    @Composable
    fun indicatorColors(
        containerColor: Color = AppColors.palette14,
        contentColor: Color = AppColors.palette19,
        disabledContainerColor: Color = AppColors.palette14,
        disabledContentColor: Color = AppColors.palette16,
    ): ButtonColors = ButtonDefaults.buttonColors(
        containerColor,
        contentColor,
        disabledContainerColor,
        disabledContentColor
    )

    /**
     * Every state defaults to 0 dp, so buttons draw no shadow when idle, pressed, focused, hovered
     * or disabled. A caller can raise any one state alone.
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

    /** A destructive action, such as deleting the account, takes the outlined colors in red. */
    @Composable
    fun destructiveColors(): ButtonColors = secondaryColors(contentColor = AppColors.error)
}
