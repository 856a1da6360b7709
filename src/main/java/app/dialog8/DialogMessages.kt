/*
 * Opens dialogs by building a DialogSpec and passing it to navigateTo, inherited from
 * NavigationHelper, together with the caller's context and NavigationController. showMessage
 * builds an error dialog whose body is the caller's message. showConfirmation builds a question
 * dialog with fixed confirmation texts. The completion listeners are optional, and a null one is
 * passed into the spec unchanged.
 */
package app.dialog8

import android.content.Context
import app.dialog2.ButtonSpec
import app.dialog2.DialogSpec
import app.dialog9.ButtonEmphasis
import fr.melrovik.app.R
import fr.melrovik.app.base.NavigationHelper
import navigation3.NavigationController

object DialogMessages: NavigationHelper() {
    /**
     * The title is read through context from a raw integer string id, and the third ErrorSpec
     * argument is given positionally as null.
     */
    fun showMessage(context: Context, navigationController: NavigationController, message: String, completion: ButtonSpec.ButtonClickListener? = null) {
        navigateTo(
            context,
            DialogSpec.ErrorSpec(context.getString(2131952986), message = message, null, completion = completion),
            navigationController
        )
    }

    fun showConfirmation(context: Context,
                         navigationController: NavigationController,
                         confirmCompletion: ButtonSpec.ButtonClickListener? = null) {
        // Only the positive button receives a listener. The cancel button gets just its title, and
        // the buttons are built with ButtonEmphasis.None.
        navigateTo(
            context,
            DialogSpec.QuestionSpec(title = context.getString(R.string.dialog_message_confirmation_title),
                message = context.getString(R.string.dialog_message_confirmation_message),
                emphasis = ButtonEmphasis.None,
                positiveButtonTitle = R.string.button_confirm,
                negativeButtonTitle = R.string.button_cancel,
                positiveButtonCompletion = confirmCompletion,
            ),
            navigationController
        )
    }
}
