/*
 * Builds dialog specifications and hands them to the inherited navigateTo, which shows them
 * through the given navigation controller. Each call resolves titles and messages against the
 * caller's context.
 */
package app.dialog6

import android.content.Context
import app.dialog2.ButtonSpec.ButtonClickListener
import app.dialog2.DialogSpec.ErrorSpec
import app.dialog2.DialogSpec.QuestionSpec
import app.dialog9.ButtonEmphasis
import navigation3.NavigationController
import fr.melrovik.app.R
import fr.melrovik.app.base.NavigationHelper

object AlertDialogs : NavigationHelper() {

  /**
   * The title always comes from resources, while the message is the caller's own text. The third
   * spec argument is passed as null, and completion defaults to null when omitted.
   */
  fun showErrorMessage(
    context: Context,
    navigationController: NavigationController,
    message: String,
    completion: ButtonClickListener? = null
  ) {
    val title = context.getString(R.string.errorAlertTitle)
    val dialogSpec = ErrorSpec(
      title,
      message,
      null,
      completion
    )
    navigateTo(context, dialogSpec, navigationController)
  }

  fun showConfirmation(
    context: Context,
    navigationController: NavigationController,
    confirmCompletion: ButtonClickListener?,
    cancelCompletion: ButtonClickListener?
  ) {
    // Title and message are resolved to strings here. The button labels are passed as resource
    // ids, and no button gets emphasis.
    val title = context.getString(R.string.payment_leaving_app_title)
    val message = context.getString(R.string.localized_dialog_confirm_leave_app_message)
    val emphasis = ButtonEmphasis.None
    val positiveText = R.string.localized_dialog_confirm_leave_app_confirm
    val negativeText = R.string.localized_dialog_confirm_leave_app_cancel
    val dialogSpec = QuestionSpec(
      title = title,
      message = message,
      emphasis = emphasis,
      positiveButtonTitle = positiveText,
      negativeButtonTitle = negativeText,
      positiveButtonCompletion = confirmCompletion,
      negativeButtonCompletion = cancelCompletion
    )
    // Each button runs its own completion, and either one may be null.
    navigateTo(context, dialogSpec, navigationController)
  }
}
