/*
 * Shows a question dialog asking the user to confirm between panes. Its title, message and
 * validate/cancel labels come from fixed string resources, and it is shown through the
 * showFragment inherited from NavigationHelper, using the fragment manager the caller passes.
 */
package app.confirmation2

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.dialog2.ButtonSpec
import app.dialog2.DialogSpec
import fr.melrovik.app.R
import fr.melrovik.app.base.NavigationHelper

class ConfirmationDialogHelper : NavigationHelper() {

    fun showConfirmDialog(
            context: Context,
            positiveCompletion: ButtonSpec.ButtonClickListener?,
            negativeCompletion: ButtonSpec.ButtonClickListener?,
            supportFragmentManager: FragmentManager
    ) {
        // Both texts are read from the given context on each call, so they follow that context's
        // resources; the button titles below are passed as resource ids, not strings.
        val title = context.getString(R.string.confirmation_between_panes_title)
        val message = context.getString(R.string.confirmation_between_panes_message)
        // Validate and cancel run the given listeners, either of which may be null.
        showFragment(
                context,
                DialogSpec.QuestionSpec(
                        title,
                        message,
                        positiveButtonTitle = R.string.global_validate_label,
                        negativeButtonTitle = R.string.global_cancel_label,
                        positiveButtonCompletion = positiveCompletion,
                        negativeButtonCompletion = negativeCompletion
                ),
                supportFragmentManager
        )
    }

}
