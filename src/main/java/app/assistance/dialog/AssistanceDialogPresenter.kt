/*
 * Shows one of two assistance dialogs by turning a DialogCase into a DialogSpec and passing it to
 * navigateTo, inherited from NavigationHelper, together with the caller's NavigationController. An
 * error case shows a fixed title with the caller's message and an optional completion. A
 * prevent-quit case asks a question whose negative button runs the caller's listener. Titles and
 * messages are read from the context's string resources each time a dialog is shown.
 */
package app.assistance.dialog

import android.content.Context
import app.dialog2.ButtonSpec
import app.dialog2.DialogSpec
import app.dialog9.ButtonEmphasis
import fr.melrovik.app.base.NavigationHelper
import navigation3.NavigationController
import fr.melrovik.app.R

class AssistanceDialogPresenter : NavigationHelper() {

    /**
     * The class is sealed, so the when in show needs no else branch; a new subclass will not
     * compile until show handles it.
     */
    sealed class DialogCase {
        data class ErrorCase(
            val message: String,
            val completion: ButtonSpec.ButtonClickListener? = null
        ) : DialogCase()

        /**
         * When negativeCompletion is null, the question's negative button is given no listener.
         */
        data class PreventQuitCase(
            val negativeCompletion: ButtonSpec.ButtonClickListener? = null
        ) : DialogCase()
    }

    // Public functions

    fun show(context: Context, case: DialogCase, navigationController: NavigationController) {
        when (case) {
            is DialogCase.ErrorCase -> showErrorDialog(context, navigationController, case.message, case.completion)
            is DialogCase.PreventQuitCase -> showPreventQuitDialog(context, navigationController, case.negativeCompletion)
        }
    }

    // Internal functions

    private fun showPreventQuitDialog(context: Context, navigationController: NavigationController, negativeCompletion: ButtonSpec.ButtonClickListener?) {
        val title = context.getString(R.string.registration_quit_info_title)
        val message = context.getString(R.string.registration_quit_info_message)
        // Title and message are passed as resolved strings, while the button titles are passed as
        // resource ids. Only the negative button receives a completion, so the positive button has
        // no caller callback.
        navigateTo(
            context, DialogSpec.QuestionSpec(
                title = title,
                message = message,
                emphasis = ButtonEmphasis.None,
                positiveButtonTitle = R.string.preview_contact_message_cta_cancel,
                negativeButtonTitle = R.string.preview_contact_payment_success_primary_button,
                negativeButtonCompletion = negativeCompletion
            ), navigationController
        )
    }

    private fun showErrorDialog(context: Context, navigationController: NavigationController, message: String, completion: ButtonSpec.ButtonClickListener?) {
        val title = context.getString(R.string.assistance_defect_error_title)
        // The caller's completion is passed through unchanged and is null when the case was
        // created without one.
        navigateTo(context, DialogSpec.ErrorSpec(title, message, null, completion), navigationController)
    }
}
