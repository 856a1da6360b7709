/*
 * Shows the termination confirmation question dialog. It resolves the title and message strings
 * from the given context and builds a QuestionSpec with unemphasised buttons. It then hands the
 * spec and the navigation controller to the inherited navigateTo.
 */
package app.confirmdialog

import android.content.Context
import app.dialog2.ButtonSpec
import app.dialog2.DialogSpec
import app.dialog9.ButtonEmphasis
import fr.melrovik.app.R
import fr.melrovik.app.base.NavigationHelper
import navigation3.NavigationController

object ConfirmDialogHelper : NavigationHelper() {

    fun showConfirmDialog(
        context: Context,
        navigationController: NavigationController,
        confirmCompletion: ButtonSpec.ButtonClickListener? = null,
        cancelCompletion: ButtonSpec.ButtonClickListener? = null,
    ) {
        // Title and message go in as resolved text, while the button titles stay as resource IDs.
        // Either completion may be null, and null is the default for both.
        val spec = DialogSpec.QuestionSpec(
            title = context.getString(R.string.termination_ConfirmationDialog_Title),
            message = context.getString(R.string.termination_ConfirmationDialog_Message),
            emphasis = ButtonEmphasis.None,
            positiveButtonTitle = R.string.termination_ConfirmationDialog_Continue,
            negativeButtonTitle = R.string.termination_ConfirmationDialog_Cancel,
            positiveButtonCompletion = confirmCompletion,
            negativeButtonCompletion = cancelCompletion
        )
        navigateTo(context, spec, navigationController)
    }
}
