/*
 * Builds a yes/no question dialog with its title and message taken from string resources and
 * buttons that run the caller's callbacks. It then hands the dialog to the inherited navigateTo to
 * be shown.
 */
package app.dialog

import android.content.Context
import app.dialog2.DialogSpec
import fr.melrovik.app.R
import fr.melrovik.app.base.NavigationHelper
import navigation3.NavigationController

/**
 * Asks the user to confirm leaving a flow: yes runs onExit, no runs onStay.
 */
object ConfirmationDialog : NavigationHelper() {

    fun show(
        context: Context,
        navigationController: NavigationController,
        onExit: () -> Unit,
        onStay: () -> Unit,
    ) {
        // The callbacks are wrapped in lambdas, so they run when a button is clicked, not while
        // the spec is built.
        val spec = DialogSpec.QuestionSpec(
            title = context.getString(R.string.generic_arg),
            message = context.getString(R.string.contract_preventQuitMessage),
            positiveButtonTitle = R.string.generic_yes,
            negativeButtonTitle = R.string.generic_no,
            positiveButtonCompletion = { onExit() },
            negativeButtonCompletion = { onStay() },
        )
        navigateTo(context, spec, navigationController)
    }
}
