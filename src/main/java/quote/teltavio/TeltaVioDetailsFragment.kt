/*
 * Hosts the TeltaVio details page: it draws the composable from the view model's state flow and
 * forwards each user action to the view model after sending a tracking event. The view model and
 * tracker are set only through create, after construction.
 */
package quote.teltavio

import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.quote.history.TeltaVioDetailsContract
import app.tracking2.TrackerView
import ui.fragment.BaseFragment

class TeltaVioDetailsFragment : BaseFragment() {

    private var viewModel: TeltaVioDetailsContract? = null
    private var tracker: EventHandler? = null

    private val emptyState = TrackerView.teltaVioDetailsScreen()

    @Composable
    override fun FragmentContent() {
        // Without a view model nothing is drawn, not even the screen-view tracking event.
        val viewModel = this.viewModel ?: return

        // Keyed on Unit, so the screen view is tracked once on entering composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(emptyState)
        }

        val state by viewModel.getStateFlow().collectAsState()

        // Tracking always runs before the view-model call; the Next event comes from the state
        // read in this composition, and answers are tracked as "yes" or "no".
        renderContent(
            viewState = state,
            onErrorDisplayed = viewModel::resetFlags,
            onRequestNext = {
                tracker?.track(state.nextButtonTracking)
                viewModel.didRequestNext()
            },
            onAnswerQuestion = { type, trackerClick, answer ->
                tracker?.track(trackerClick.withValue(if (answer) "yes" else "no"))
                viewModel.updateAnswer(type, answer)
            }
        )
    }

    companion object {
        fun create(
            viewModel: TeltaVioDetailsContract?,
            tracker: EventHandler
        ): TeltaVioDetailsFragment {
            val fragment = TeltaVioDetailsFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            return fragment
        }
    }
}
