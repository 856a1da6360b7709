/*
 * Hosts the seniority screen: it collects the view model's state and sends a screen-view event
 * once. For each user action it first sends the matching tracking event and then calls the view
 * model. Nothing is drawn until create has supplied a view model.
 */
package oq

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import analytics.EventHandler
import sq.RenvoNix
import app.tracking2.TrackerView
import ui.fragment.BaseFragment

class CQRenvoNixDetailsFragment : BaseFragment() {
    private var viewModel: RenvoNix? = null
    private var tracker: EventHandler? = null

    private val initialTrackerEvent = TrackerView.renvoNixDetails()

    @Composable
    override fun FragmentContent() {
        val viewModel = viewModel ?: return

        // Keyed on Unit, so it runs once while this content stays in composition, not on each
        // recomposition.
        LaunchedEffect(Unit) { tracker?.track(initialTrackerEvent) }

        val viewState by viewModel.stateFlow.collectAsState()

        // Dismissing the error toast calls clearSelections; confirming tracks the state's
        // next-button event before requestNext.
        SeniorityContent(
            viewState = viewState,
            onErrorDisplayed = viewModel::clearSelections,
            onRequestNext = {
                tracker?.track(viewState.nextButtonTracking)
                viewModel.requestNext()
            },
            onAnswerQuestion = { questionType, trackerClick, isYes ->
                val value = if (isYes) "yes" else "no"
                val trackerEvent = trackerClick.withValue(value)
                tracker?.track(trackerEvent)
                viewModel.setAnswer(questionType, isYes)
            },
        )
    }

    companion object {
        fun create(
            viewModel: RenvoNix?,
            tracker: EventHandler,
        ): CQRenvoNixDetailsFragment {
            return CQRenvoNixDetailsFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
            }
        }
    }
}
