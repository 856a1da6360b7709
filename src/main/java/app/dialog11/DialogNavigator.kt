package app.dialog11

import android.content.Context
import app.dialog2.ButtonSpec.ButtonClickListener
import app.dialog2.DialogSpec.ErrorSpec
import app.dialog2.DialogSpec.QuestionSpec
import fr.melrovik.app.R
import fr.melrovik.app.base.NavigationHelper
import navigation3.NavigationController

/**
 * The class is used to navigate to dialogs
 */
class DialogNavigator : NavigationHelper() {
  /**
   * Sealed Class DialogCase to build a simple error dialog, a confirm recap dialog or a prevent quit dialog
   */
  sealed class DialogCase {
    /**
     * In case SimpleMessage we just show a simple error message.
     */
    object SimpleMessage : DialogCase()

    /**
     * In case PreventQuit we show a dialog message to prevent quit.
     */
    data class PreventQuit(
      val title: Int = R.string.prevent_quit_dialog_title,
      val message: Int = R.string.prevent_quit_dialog_message,
      val negativeButtonTitle: Int = R.string.global_cancel,
      val negativeCompletion: ButtonClickListener? = null,
      val positiveButtonTitle: Int = R.string.global_quit,
      val positiveCompletion: ButtonClickListener? = null
    ) : DialogCase()
    
    /**
     * In case ConfirmRecap we show a dialog to Confirm recap.
     */
    data class ConfirmRecap(val positiveCompletion: ButtonClickListener? = null) : DialogCase()
  }

  /**
   * The method is used to show a dialog.
   * @param context The context to show a dialog
   * @param case The case to show a dialog
   * @param navigationController The navigation controller to push the dialog
   */
  fun show(context: Context, case: DialogCase, navigationController: NavigationController) {
    // Each case is pushed through the same navigateTo call; only the dialog spec built for it
    // differs.
    when (case) {
      is DialogCase.SimpleMessage -> showSimpleDialog(
        context = context,
        navigationController = navigationController
      )

      is DialogCase.PreventQuit -> with(case) {
        // with(case) lets the data class fields be passed by name; any field left unset keeps its
        // default string resource or null listener.
        showPreventQuitDialog(
          context = context,
          navigationController = navigationController,
          title = title,
          message = message,
          negativeButtonTitle = negativeButtonTitle,
          negativeCompletion = negativeCompletion,
          positiveButtonTitle = positiveButtonTitle,
          positiveCompletion = positiveCompletion
        )
      }

      is DialogCase.ConfirmRecap -> showConfirmDialog(
        context = context,
        navigationController = navigationController,
        positiveCompletion = case.positiveCompletion
      )
    }
  }

  /**
   * The method is used to show a simple error dialog.
   * @param context The context to show a dialog
   * @param navigationController The navigation controller to push error dialog
   */
  private fun showSimpleDialog(context: Context, navigationController: NavigationController) {
    // SimpleMessage carries no text, so this dialog always shows the default error title and
    // message.
    val title = context.getString(R.string.error_dialog_default_title)
    val message = context.getString(R.string.error_dialog_default_message)

    navigateTo(
      context = context,
      type = ErrorSpec(title = title, message = message),
      navigationController = navigationController
    )
  }

  /**
   * Only the listener varies here; title, message and both button labels are fixed resources.
   */
  private fun showConfirmDialog(
    context: Context,
    positiveCompletion: ButtonClickListener?,
    navigationController: NavigationController
  ) {
    // Title and message are resolved to strings now because QuestionSpec takes text for them but
    // resource ids for the buttons.
    val title = context.getString(R.string.recap_dialog_title)
    val message = context.getString(R.string.recap_dialog_message)

    // The "maybe later" label is the positive button and "return" the negative one;
    // positiveCompletion is wired to the positive button and no negative listener is passed.
    navigateTo(
      context = context,
      type = QuestionSpec(
        title = title,
        message = message,
        positiveButtonTitle = R.string.global_maybe_later,
        negativeButtonTitle = R.string.global_return,
        positiveButtonCompletion = positiveCompletion
      ),
      navigationController = navigationController
    )

  }

  /**
   * The method is used to show a dialog message "PreventQuit".
   * @param context The context to show a dialog
   * @param navigationController The navigation controller to push the dialog
   * @param title The title to show in dialog
   * @param message The message to show in dialog
   * @param negativeButtonTitle The negative button title to show in dialog
   * @param negativeCompletion The negative button click listener of the dialog
   * @param positiveButtonTitle The positive button title to show in dialog
   * @param positiveCompletion The positive button click listener of the dialog
   */
  private fun showPreventQuitDialog(
    context: Context,
    title: Int,
    message: Int,
    negativeButtonTitle: Int,
    negativeCompletion: ButtonClickListener?,
    positiveButtonTitle: Int,
    positiveCompletion: ButtonClickListener?,
    navigationController: NavigationController
  ) {
    // Resolve the resource ids with this context; the button titles stay as ids for QuestionSpec.
    val localizedTitle = context.getString(title)
    val localizedMessage = context.getString(message)

    // The positive listener goes to the positive button and the negative one to the negative button;
    // either may be null.
    navigateTo(
      context = context,
      type = QuestionSpec(
        title = localizedTitle,
        message = localizedMessage,
        positiveButtonTitle = positiveButtonTitle,
        negativeButtonTitle = negativeButtonTitle,
        positiveButtonCompletion = positiveCompletion,
        negativeButtonCompletion = negativeCompletion
      ),
      navigationController = navigationController
    )
  }
}
