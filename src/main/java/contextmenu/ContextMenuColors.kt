package contextmenu

import color.ColorPalette

/**
 * The private constructor stops instances being built outside this class.
 */
data class ContextMenuColors private constructor(
    val backgroundColor: ColorPalette,
    val textColor: ColorPalette,
    val iconColor: ColorPalette,
    val disabledTextColor: ColorPalette,
    val disabledIconColor: ColorPalette,
)
