package app.workflow

import analytics.EventHandler
import android.content.Context
import app.dialog2.ButtonSpec
import app.dialog2.DialogSpec
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import fr.melrovik.app.R
import fr.melrovik.app.base.NavigationHelper
import navigation3.NavigationController

/**
 * Asks the user to confirm leaving the subscription: yes runs the listener, no stays. The popup
 * made from fromView (the default view when null) is tracked, and so is the button clicked.
 */
class SubscriptionDialog : NavigationHelper() {

    fun show(
        context: Context,
        listener: ButtonSpec.ButtonClickListener,
        fragmentManager: NavigationController,
        tracker: EventHandler,
        fromView: TrackerView?,
    ) {
        val view = TrackerView.popupFrom(fromView ?: TrackerView.defaultView())
        val spec = DialogSpec.QuestionSpec(
            title = context.getString(R.string.generic_arg),
            message = context.getString(R.string.contract_preventQuitMessage),
            positiveButtonTitle = R.string.generic_yes,
            negativeButtonTitle = R.string.generic_no,
            positiveButtonCompletion = {
                tracker.track(ClickEvent.leaveClicked(view))
                listener.onClick()
            },
            negativeButtonCompletion = { tracker.track(ClickEvent.stayClicked(view)) },
        )
        tracker.track(view)
        navigateTo(context, spec, fragmentManager)
    }
}
