package ui.theme2

import Y.ColorScheme
import Y.Shapes
import Y.Typography

/**
 * Every part is nullable, so callers can supply any subset of them.
 */
data class Theme3Parameters(
    val colorScheme: ColorScheme?,
    val typography: Typography?,
    val shapes: Shapes?,
)
