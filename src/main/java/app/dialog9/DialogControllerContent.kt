/*
 * Carries the text, error flag, styling and popup placement that DialogBuilder copies into an
 * Alert configuration.
 */
package app.dialog9

import app.dialog10.PopupFragment

data class DialogControllerContent(
    val title: String,
    val message: CharSequence,
    val isError: Boolean,
    val config: DialogConfigurator,
    val position: PopupFragment.Alignment,
    val animation: PopupFragment.Animation,
    val dialogStyle: PopupFragment.DialogStyle
)
