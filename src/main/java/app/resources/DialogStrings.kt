/*
 * Gathers string resource ids in one object, so design system components refer to these properties
 * instead of R.string directly. Each value is an Int id that is resolved to text only where it is
 * loaded.
 */
package app.resources

import fr.melrovik.app.R

/**
 * The texts (string resources) that the design system's dialogs, labels and buttons show.
 */
object DialogStrings {
    val added = R.string.design_added
    val added1 = R.string.design_added_one
    val noSync = R.string.design_no_sync
    val buttonContentDescription = R.string.design_button_content_description
    val clear = R.string.clear
    val close = R.string.button_close
    val dialog_cancel = R.string.design_dialog_cancel
    val dialog_confirm = R.string.design_dialog_confirm
    val leadingLabel = R.string.design_leading_label
    val trailingLabel = R.string.design_trailing_label
    val minusDescription = R.string.design_minus_description
    val plusDescription = R.string.design_plus_description
    val placeholder = R.string.design_placeholder
    val toastMessage = R.string.design_toast_message
    val ok = R.string.ok
    val validate = R.string.validate
    /**
     * dismiss uses the app's generic cancel text, not the design_dialog_cancel string that
     * dialog_cancel points to.
     */
    val dismiss = R.string.cancel
}
