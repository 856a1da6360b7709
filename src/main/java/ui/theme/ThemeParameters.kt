package ui.theme

import material.ColorScheme
import material.Typography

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
