/*
 * Shows one of two exit dialogs through the navigateTo method inherited from NavigationHelper. A
 * caller passes an ExitCase to show, which picks the matching private builder. That builder reads
 * its texts from the given context, wraps them in a DialogSpec and hands the spec, with the
 * navigation controller, to navigateTo.
 */
package app.offer3

import android.content.Context
import app.dialog2.ButtonSpec.ButtonClickListener
import app.dialog2.DialogSpec
import fr.melrovik.app.R
import fr.melrovik.app.base.NavigationHelper
import navigation3.NavigationController

class ExitDialogs : NavigationHelper() {

    /**
     * Sealed, so each subtype is known at compile time and show has one branch per dialog variant.
     */
    sealed class ExitCase {
        object SimpleExit : ExitCase()

        /**
         * Holds the handler for the Cancel button only; left null, the question dialog gets no
         * negative completion.
         */
        data class PreventQuit(
            val negativeCompletion: ButtonClickListener? = null,
        ) : ExitCase()
    }

    private fun showSimpleDialog(context: Context, navigationController: NavigationController) {
        val title = context.getString(R.string.navigation_abort_title)
        val message = context.getString(R.string.navigation_abort_message)
        // An error-style spec with only a title and message, so no button handlers are set here.
        navigateTo(
            type = DialogSpec.ErrorSpec(
                title = title,
                message = message,
            ),
            context = context,
            navigationController = navigationController,
        )
    }

    private fun showPreventQuitDialog(
        context: Context,
        navigationController: NavigationController,
        negativeCompletion: ButtonClickListener?,
    ) {
        val title = context.getString(R.string.reset_accept_announcement)
        val message = context.getString(R.string.vt_mobile_available)
        // Only the negative button gets a completion; OK is given a title and nothing else.
        navigateTo(
            type = DialogSpec.QuestionSpec(
                title = title,
                message = message,
                positiveButtonTitle = R.string.ok,
                negativeButtonTitle = R.string.cancel,
                negativeButtonCompletion = negativeCompletion,
            ),
            context = context,
            navigationController = navigationController,
        )
    }

    fun show(context: Context, case: ExitCase, navigationController: NavigationController) {
        // The PreventQuit payload is unpacked here, so the builders never see the ExitCase
        // wrapper.
        when (case) {
            is ExitCase.SimpleExit -> showSimpleDialog(context, navigationController)
            is ExitCase.PreventQuit -> showPreventQuitDialog(
                context = context,
                navigationController = navigationController,
                negativeCompletion = case.negativeCompletion
            )
        }
    }
}
