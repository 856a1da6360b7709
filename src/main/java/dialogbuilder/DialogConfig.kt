package dialogbuilder

import app.dialog10.PopupFragment
import app.dialog9.DialogConfigurator

/**
 * A titled popup of buttons without a message (DialogBuilder2): its title, logo and colours, text
 * style, and where and how it shows.
 */
data class DialogConfig(
    val title: String,
    val logo: Int,
    val logoColor: Int,
    val backgroundColor: Int,
    val configurator: DialogConfigurator,
    val alignment: PopupFragment.Alignment,
    val animation: PopupFragment.Animation,
    val style: PopupFragment.DialogStyle
)
