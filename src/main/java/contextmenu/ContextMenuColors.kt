/*
 * Holds the background, text and icon colours for enabled and disabled menu items.
 */
package contextmenu

import androidx.compose.ui.graphics.Color

data class ContextMenuColors private constructor(
    val backgroundColor: Color,
    val textColor: Color,
    val iconColor: Color,
    val disabledTextColor: Color,
    val disabledIconColor: Color,
)
