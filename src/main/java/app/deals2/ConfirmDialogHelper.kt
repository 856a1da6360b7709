/*
 * Builds a yes/cancel confirmation question dialog from string resources and hands it to the
 * inherited navigateTo, along with the caller's navigation controller and optional button
 * listeners.
 */
package app.deals2

import android.content.Context
import app.dialog2.ButtonSpec
import app.dialog2.DialogSpec
import app.dialog9.ButtonEmphasis
import navigation3.NavigationController
import fr.melrovik.app.R
import fr.melrovik.app.base.NavigationHelper

object ConfirmDialogHelper: NavigationHelper() {

    fun showConfirmDialog(
        context: Context,
        navigationController: NavigationController,
        confirmCompletion: ButtonSpec.ButtonClickListener? = null,
        cancelCompletion: ButtonSpec.ButtonClickListener? = null
    ) {
        // Title and message are resolved to text here, while the button titles are passed as
        // resource ids. Either listener may be null, which is the default.
        val spec = DialogSpec.QuestionSpec(
            title = context.getString(R.string.deals_v2_stepper_dialog_confirm_title),
            message = context.getString(R.string.deals_v2_validate_confirm_dialog_content),
            emphasis = ButtonEmphasis.None,
            positiveButtonTitle = R.string.deals_v2_stepper_dialog_confirm_yes,
            negativeButtonTitle = R.string.common_cancel,
            positiveButtonCompletion = confirmCompletion,
            negativeButtonCompletion = cancelCompletion
        )
        navigateTo(context, spec, navigationController)
    }
}
