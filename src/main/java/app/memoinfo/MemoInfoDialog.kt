/*
 * Hosts the memo info frame in a dialog fragment and wires its buttons to a presenter and an event
 * tracker. Both are set only through newInstance. Content reports a display event, then forwards
 * link and confirm clicks to the presenter's onStart and onStop, each followed by a click event.
 * Dismissal also calls onStop.
 */
package app.memoinfo

import android.content.DialogInterface
import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import ui.fragment.BaseDialogFragment
import ui.presenter.BasePresenter

class MemoInfoDialog : BaseDialogFragment() {
    private var viewModel: BasePresenter? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun Content() {
        // Nothing is shown until the dialog has been built through the factory
        val viewModel = this.viewModel ?: return
        // Keyed on Unit, so the display event is sent once when Content enters composition, not on
        // each recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.LicensePlateEventsItem.memoInfoDisplayed())
        }
        MemoInfoDialogFrame(
            onMemoInfoClick = {
                viewModel.onStart()
                tracker?.track(ClickEvent.memoInfoLinkClicked())
            },
            onConfirm = {
                viewModel.onStop()
                tracker?.track(ClickEvent.memoInfoConfirmClicked())
            }
        )
    }

    /**
     * Calls onStop before the base dismissal handling, whether or not the confirm button was
     * pressed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        viewModel?.onStop()
        super.onDismiss(dialog)
    }

    companion object {
        /**
         * The dependencies are stored only in fields, so any instance not built here leaves
         * viewModel null and Content renders nothing.
         */
        fun newInstance(viewModel: BasePresenter, tracker: EventHandler): MemoInfoDialog {
            val dialog = MemoInfoDialog()
            dialog.viewModel = viewModel
            dialog.tracker = tracker
            return dialog
        }
    }
}
