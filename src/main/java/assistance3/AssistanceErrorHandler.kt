/*
 * Shows assistance dialogs chosen by a sealed case type. showCase sends each case to a private
 * builder. The builder fills a dialog spec with localized strings that carry the phone number,
 * then opens it through the inherited navigateTo with the given controller. An error case gives a
 * question dialog with call and change-zone buttons wired to the caller's listeners. A call case
 * gives an info dialog that sets no buttons here.
 */
package assistance3

import android.content.Context
import app.dialog2.ButtonSpec.ButtonClickListener
import app.dialog2.DialogSpec
import app.dialog9.ButtonEmphasis
import fr.melrovik.app.R
import fr.melrovik.app.base.NavigationHelper
import navigation3.NavigationController

class AssistanceErrorHandler : NavigationHelper() {

    /**
     * The when in showCase covers exactly these two subclasses with no else branch, so adding a
     * subclass needs a new branch there.
     */
    sealed class AssistanceCase {
        data class AssistanceError(
            val phoneNumber: String,
            val positive: ButtonClickListener?,
            val negative: ButtonClickListener?
        ) : AssistanceCase()

        data class CallError(val phoneNumber: String) : AssistanceCase()

    }

    /**
     * Either listener may be null; it goes into the spec unchanged.
     */
    private fun showErrorDialog(
        context: Context,
        navigationController: NavigationController,
        phoneNumber: String,
        positiveCompletion: ButtonClickListener?,
        negativeCompletion: ButtonClickListener?
    ) {
        // The phone number fills the message's format argument. The title and message are resolved
        // strings, while the button titles are passed as resource ids.
        val spec = DialogSpec.QuestionSpec(
            title = context.getString(R.string.apps_error_occurred),
            message = context.getString(R.string.common_tracker_call_message, phoneNumber),
            emphasis = ButtonEmphasis.None,
            positiveButtonTitle = R.string.action_call,
            negativeButtonTitle = R.string.tracker_call_change_technicalzone,
            positiveButtonCompletion = positiveCompletion,
            negativeButtonCompletion = negativeCompletion
        )
        navigateTo(context, spec, navigationController)
    }

    private fun showCallDialog(
        context: Context,
        navigationController: NavigationController,
        phoneNumber: String
    ) {
        // Only a title and a message carrying the phone number are set here.
        val spec = DialogSpec.InfoSpec(
            title = context.getString(R.string.apps_call_assistance),
            message = context.getString(R.string.apps_claim_assistance_content, phoneNumber)
        )
        navigateTo(context, spec, navigationController)
    }

    fun showCase(
        context: Context,
        case: AssistanceCase,
        navigationController: NavigationController
    ) {
        // The dialog appears only once navigateTo has run with the context and controller supplied
        // by the caller.
        when (case) {
            is AssistanceCase.AssistanceError -> showErrorDialog(
                context,
                navigationController,
                case.phoneNumber,
                case.positive,
                case.negative
            )
            is AssistanceCase.CallError -> showCallDialog(
                context,
                navigationController,
                case.phoneNumber
            )
        }
    }
}
