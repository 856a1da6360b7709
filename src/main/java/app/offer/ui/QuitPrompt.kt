/*
 * Shows quit dialogs through NavigationHelper.navigateTo. A PlainQuit case shows an error dialog
 * with generic strings. A PreventQuit case shows a yes/no question, records the popup view, and
 * attaches button callbacks. These callbacks record the stay or leave click against that same
 * view, and the leave path then runs the listener the caller supplied.
 */
package app.offer.ui

import analytics.EventHandler
import android.content.Context
import app.dialog2.ButtonSpec
import app.dialog2.DialogSpec
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import fr.melrovik.app.R
import fr.melrovik.app.base.NavigationHelper
import navigation3.NavigationController

class QuitPrompt : NavigationHelper() {

    /**
     * Sealed, so the when in show is exhaustive without an else branch.
     */
    sealed class QuitCase {
        object PlainQuit : QuitCase()
        data class PreventQuit(
                val fromView: TrackerView,
                val negativeCompletion: ButtonSpec.ButtonClickListener?
        ) : QuitCase()
    }

    /**
     * The expression body returns Unit from whichever branch runs.
     */
    fun show(context: Context,
             case: QuitCase,
             navigationController: NavigationController,
             tracker: EventHandler?) = when (case) {
        is QuitCase.PlainQuit -> showPlainQuit(context, navigationController)
        is QuitCase.PreventQuit -> showPreventQuit(
                context,
                navigationController,
                tracker,
                case.negativeCompletion,
                case.fromView)
    }

    private fun showPlainQuit(context: Context, navigationController: NavigationController) {
        val dialogSpec = DialogSpec.ErrorSpec(
                context.getString(R.string.generic_error),
                context.getString(R.string.generic_error_message))
        navigateTo(context, dialogSpec, navigationController)
    }

    private fun showPreventQuit(
            context: Context,
            navigationController: NavigationController,
            tracker: EventHandler?,
            negativeCompletion: ButtonSpec.ButtonClickListener?,
            eventView: TrackerView?
    ) {
        // A null eventView falls back to TrackerView.defaultView(). The result is wrapped as a
        // popup view so the displayed-popup event and both click events share one view.
        val fromView = TrackerView.popupFrom(eventView ?: TrackerView.defaultView())
        val dialogSpec = DialogSpec.QuestionSpec(
                context.getString(R.string.generic_arg),
                context.getString(R.string.contract_preventQuitMessage),
                negativeButtonTitle = R.string.generic_no,
                positiveButtonTitle = R.string.generic_yes,
                negativeButtonCompletion = QuitStayCallback(tracker, fromView),
                positiveButtonCompletion = QuitLeaveCallback(tracker, fromView, negativeCompletion))
        // The popup view is recorded before navigation, whether or not a button is later pressed.
        // With a null tracker nothing is recorded but the dialog still shows.
        tracker?.track(fromView)
        navigateTo(context, dialogSpec, navigationController)
    }

    /**
     * Attached to the positive (yes) button. It records the leave click, then calls the listener
     * passed in as negativeCompletion if there is one.
     */
    class QuitLeaveCallback(private val tracker: EventHandler?,
                            private val view: TrackerView,
                            private val negativeCompletion: ButtonSpec.ButtonClickListener?)
        : ButtonSpec.ButtonClickListener {

        override fun onClick() {
            tracker?.track(ClickEvent.leaveClicked(view))
            negativeCompletion?.onClick()
        }
    }

    /**
     * Attached to the negative (no) button. It only records the stay click and runs no caller
     * code.
     */
    class QuitStayCallback(private val tracker: EventHandler?, private val view: TrackerView)
        : ButtonSpec.ButtonClickListener {

        override fun onClick() {
            tracker?.track(ClickEvent.stayClicked(view))
        }
    }
}
