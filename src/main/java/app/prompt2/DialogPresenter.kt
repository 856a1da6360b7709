/*
 * Turns a DialogCase into a dialog spec and shows it through the inherited navigateTo. show picks
 * one of three private builders by case. Only the quit-prevention question dialog records a view
 * event before navigating and wraps its buttons in callbacks that record clicks. The error and
 * confirm dialogs pass the caller's listener through untouched.
 */
package app.prompt2

import android.content.Context
import analytics.EventHandler
import app.dialog2.ButtonSpec.ButtonClickListener
import app.dialog2.DialogSpec
import app.dialog9.ButtonEmphasis
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import fr.melrovik.app.base.NavigationHelper
import navigation3.NavigationController

class DialogPresenter : NavigationHelper() {
    /**
     * Each case carries only what its dialog needs. Only PreventQuitCase uses the tracker, and the
     * other two cases ignore it.
     */
    sealed class DialogCase {
        /**
         * The title defaults to a fixed string resource, while message is required and is also a
         * resource id.
         */
        data class PreventQuitCase(
            val title: Int = 2131952917,
            val message: Int,
            val fromView: TrackerView,
            val negativeCompletion: ButtonClickListener? = null
        ) : DialogCase()

        data class ErrorCase(
            val completion: ButtonClickListener? = null
        ) : DialogCase()

        data class LicensePlateAlreadySubscribed(
            val confirmCompletion: ButtonClickListener? = null
        ) : DialogCase()
    }

    fun show(
        context: Context,
        case: DialogCase,
        navigationController: NavigationController,
        tracker: EventHandler?
    ) {
        // The sealed hierarchy makes this when exhaustive, so adding a case will not compile until
        // a branch is added here.
        when (case) {
            is DialogCase.ErrorCase -> {
                showErrorDialog(context, navigationController, case.completion)
            }
            is DialogCase.LicensePlateAlreadySubscribed -> {
                showConfirmDialog(context, navigationController, case.confirmCompletion)
            }
            is DialogCase.PreventQuitCase -> {
                showMessageDialog(
                    context,
                    navigationController,
                    tracker,
                    case.title,
                    case.message,
                    case.negativeCompletion,
                    case.fromView
                )
            }
        }
    }

    private fun showMessageDialog(
        context: Context,
        navigationController: NavigationController,
        tracker: EventHandler?,
        title: Int,
        message: Int,
        negativeCompletion: ButtonClickListener?,
        fromView: TrackerView?
    ) {
        // A TrackerView is derived from the originating view, falling back to
        // TrackerView.unknown() when none is given.
        val view = TrackerView.create(fromView ?: TrackerView.unknown())
        val dialog = DialogSpec.QuestionSpec(
            title = context.getString(title),
            message = context.getString(message),
            emphasis = ButtonEmphasis.None,
            negativeButtonTitle = 2131953079,
            positiveButtonTitle = 2131953227,
            negativeButtonCompletion = TrackedNegativeCallback(tracker, view, negativeCompletion),
            positiveButtonCompletion = TrackingCallback(tracker, view)
        )
        // The view event is sent before the dialog is shown, and only when a tracker exists.
        tracker?.track(view)
        navigateTo(context, dialog, navigationController)
    }

    /**
     * Positive-button listener whose only effect is recording a positive click against the view.
     */
    class TrackingCallback(private val tracker: EventHandler?, private val view: TrackerView) :
        ButtonClickListener {
        override fun onClick() {
            tracker?.track(ClickEvent.positiveEvent(view))
        }
    }

    /**
     * Negative-button listener that records the click first and then calls the optional
     * completion.
     */
    class TrackedNegativeCallback(
        private val tracker: EventHandler?,
        private val view: TrackerView,
        private val completion: ButtonClickListener?
    ) : ButtonClickListener {
        override fun onClick() {
            tracker?.track(ClickEvent.negativeEvent(view))
            completion?.onClick()
        }
    }

    /**
     * Shows an error dialog with fixed title and message resources. Null is passed as the third
     * argument, and the caller's completion is passed as the fourth.
     */
    private fun showErrorDialog(
        context: Context,
        navigationController: NavigationController,
        completion: ButtonClickListener?
    ) {
        val dialog = DialogSpec.ErrorSpec(
            context.getString(2131952986),
            context.getString(2131952988),
            null,
            completion
        )
        navigateTo(context, dialog, navigationController)
    }

    /**
     * Single-button info dialog whose button runs the case's confirmCompletion, with no tracking.
     */
    private fun showConfirmDialog(
        context: Context,
        navigationController: NavigationController,
        confirmCompletion: ButtonClickListener?
    ) {
        val dialog = DialogSpec.InfoSpec(
            title = context.getString(2131953309),
            message = context.getString(2131953308),
            buttonTitle = 2131953198,
            completion = confirmCompletion
        )
        navigateTo(context, dialog, navigationController)
    }
}
