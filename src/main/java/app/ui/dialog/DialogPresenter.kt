/*
 * Shows the app's two kinds of modal dialog by turning a DialogCase into a DialogSpec and handing
 * it to the inherited navigateTo along with the navigation controller. Callers pick a case and
 * show dispatches on it. One private builder per case then fills in titles and texts from string
 * resources and attaches the caller's button listeners. The quit confirmation takes all its
 * wording from resources, while the error dialog takes only its title from resources and shows the
 * caller's message as given.
 */
package app.ui.dialog

import android.content.Context
import app.dialog2.ButtonSpec
import app.dialog2.DialogSpec
import app.dialog9.ButtonEmphasis
import fr.melrovik.app.base.NavigationHelper
import navigation3.NavigationController
import fr.melrovik.app.R

class DialogPresenter : NavigationHelper() {

    /**
     * Each subclass needs a matching branch in show, which is the only place cases are turned into
     * dialogs.
     */
    sealed class DialogCase {

        /**
         * Either listener may be null, in which case that button's completion is passed on as
         * null.
         */
        data class PreventQuitCase(
            val confirmCompletion: ButtonSpec.ButtonClickListener? = null,
            val cancelCompletion: ButtonSpec.ButtonClickListener? = null
        ) : DialogCase() {
            /**
             * Prints PreventQuit rather than the class name PreventQuitCase that a data class
             * would otherwise produce.
             */
            override fun toString(): String {
                return "PreventQuit(confirmCompletion=$confirmCompletion, cancelCompletion=$cancelCompletion)"
            }
        }

        /**
         * The message is shown verbatim as the dialog body, and completion, if given, is passed to
         * ErrorSpec as its completion.
         */
        data class ErrorCase(
            val message: String,
            val completion: ButtonSpec.ButtonClickListener? = null
        ) : DialogCase() {
            override fun toString(): String {
                return "Error(message=$message, completion=$completion)"
            }
        }

    }

    /**
     * Dispatches on the case type. The context resolves string resources, and navigationController
     * is passed to navigateTo unchanged.
     */
    fun show(
        context: Context,
        case: DialogCase,
        navigationController: NavigationController
    ) {
        when (case) {
            is DialogCase.PreventQuitCase -> {
                showConfirmDialog(
                    context = context,
                    navigationController = navigationController,
                    confirmCompletion = case.confirmCompletion,
                    cancelCompletion = case.cancelCompletion
                )
            }

            is DialogCase.ErrorCase -> {
                showErrorDialog(
                    context = context,
                    navigationController = navigationController,
                    message = case.message,
                    completion = case.completion
                )
            }
        }

    }

    /**
     * The title comes from resources and the message from the caller; the third ErrorSpec argument
     * is passed positionally as null.
     */
    private fun showErrorDialog(
        context: Context,
        navigationController: NavigationController,
        message: String,
        completion: ButtonSpec.ButtonClickListener?
    ) =
        navigateTo(
            context = context,
            type = DialogSpec.ErrorSpec(
                title = context.getString(R.string.answer_dialog_error_title),
                message = message,
                null,
                completion = completion
            ),
            navigationController = navigationController
        )

    /**
     * Button titles are passed as resource ids, whereas title and message are resolved strings.
     * confirmCompletion goes to the positive button and cancelCompletion to the negative one, with
     * ButtonEmphasis.None given positionally.
     */
    private fun showConfirmDialog(
        context: Context,
        navigationController: NavigationController,
        confirmCompletion: ButtonSpec.ButtonClickListener?,
        cancelCompletion: ButtonSpec.ButtonClickListener?
    ) =
        navigateTo(
            context = context,
            type = DialogSpec.QuestionSpec(
                title = context.getString(R.string.popup_cancellation_quit_title),
                message = context.getString(R.string.popup_cancellation_quit_text),
                ButtonEmphasis.None,
                positiveButtonTitle = R.string.popup_cancellation_quit_confirm_button,
                negativeButtonTitle = R.string.popup_cancellation_quit_cancel_button,
                positiveButtonCompletion = confirmCompletion,
                negativeButtonCompletion = cancelCompletion
            ),
            navigationController = navigationController
        )

}
