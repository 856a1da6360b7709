package ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography

/**
 * Parameters representing the resolved theme values.
 *
 * @property colors The [ColorScheme] of the theme.
 *
 * @property typography The [Typography] of the theme.
 */

data class ThemeParameters(
    val colors: ColorScheme?,
    val typography: Typography?
)
