/*
 * Shows a warning dialog that asks the user to confirm skipping the PelsaTix step. A Case value
 * selects the dialog. show dispatches on it, and showConfirmation builds a QuestionSpec with the
 * case's optional button listeners and hands it to navigateTo.
 */
package app.pelsatix

import android.content.Context
import app.dialog2.ButtonSpec.ButtonClickListener
import app.dialog2.DialogSpec.QuestionSpec
import app.dialog9.ButtonEmphasis
import fr.melrovik.app.base.NavigationHelper
import navigation3.NavigationController
import fr.melrovik.app.R

/**
 * Shows confirmation dialogs through the inherited navigateTo, on the given navigation controller.
 */
class PelsaTixSkipDialogHandler : NavigationHelper() {

    /**
     * Each subclass added here needs its own branch in the when inside show.
     */
    sealed class Case {
        /**
         * Both listeners default to null, so a case can be built with no completion on either
         * button.
         */
        data class PelsaTixSkipConfirmation(
            val positiveCompletion: ButtonClickListener? = null,
            val negativeCompletion: ButtonClickListener? = null
        ) : Case()
    }

    fun show(
        context: Context,
        case: Case,
        navigationController: NavigationController
    ) {
        when (case) {
            is Case.PelsaTixSkipConfirmation -> showConfirmation(
                context = context,
                navigationController = navigationController,
                positiveCompletion = case.positiveCompletion,
                negativeCompletion = case.negativeCompletion
            )
        }
    }

    private fun showConfirmation(
        context: Context,
        navigationController: NavigationController,
        positiveCompletion: ButtonClickListener?,
        negativeCompletion: ButtonClickListener?
    ) {
        // Title and message are resolved to strings from the context, while the validate and back
        // button titles are passed as resource ids.
        val spec = QuestionSpec(
            title = context.getString(R.string.warning),
            message = context.getString(R.string.validate_pelsatix_skip_warning),
            emphasis = ButtonEmphasis.None,
            positiveButtonTitle = R.string.validate,
            negativeButtonTitle = R.string.back,
            positiveButtonCompletion = positiveCompletion,
            negativeButtonCompletion = negativeCompletion
        )
        // navigateTo comes from NavigationHelper and receives the same controller that was passed
        // to show.
        navigateTo(context, spec, navigationController)
    }
}
