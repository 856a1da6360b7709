package app.workflow

import analytics.EventHandler
import android.content.Context
import app.dialog2.ButtonSpec
import app.offer.ui.QuitPrompt
import app.tracking2.TrackerView
import navigation3.NavigationController

/**
 * Asks the user to confirm leaving the subscription: QuitPrompt's prevent-quit question, tracked
 * from fromView (the default view when null); yes runs the listener, no stays.
 */
class SubscriptionDialog {

    fun show(
        context: Context,
        listener: ButtonSpec.ButtonClickListener,
        fragmentManager: NavigationController,
        tracker: EventHandler,
        fromView: TrackerView?,
    ) = QuitPrompt().show(
        context,
        QuitPrompt.QuitCase.PreventQuit(fromView ?: TrackerView.defaultView(), listener),
        fragmentManager,
        tracker
    )
}
