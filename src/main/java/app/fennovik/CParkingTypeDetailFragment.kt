/*
 * Hosts the parking question screen in Compose, wiring its callbacks to the view model and sending
 * analytics events. Dependencies are set only through create, which also attaches the fragment as
 * the view model's lifecycle owner. User actions are tracked first and then forwarded to the view
 * model.
 */
package app.fennovik

import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.housing2.AnalyticsParam
import ui.fragment.BaseFragment

class CParkingTypeDetailFragment : BaseFragment() {
    /**
     * Null when the fragment was not built through create, in which case no content is drawn.
     */
    private var viewModel: CParkingTypeDetailBaseViewModel? = null
    private var trackerContext: CParkingTypeDetailTrackingContext? = null
    private var tracker: EventHandler? = null

    companion object {
        fun create(
            viewModel: CParkingTypeDetailBaseViewModel,
            tracker: EventHandler,
            trackerContext: CParkingTypeDetailTrackingContext?
        ): CParkingTypeDetailFragment {
            val fragment = CParkingTypeDetailFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            fragment.trackerContext = trackerContext
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }
    }

    @Composable
    override fun FragmentContent() {
        val vm = viewModel ?: return
        // Keyed on Unit, so the screen view is tracked once while this content stays in
        // composition.
        trackerContext?.trackerView?.let { LaunchedEffect(Unit) { tracker?.track(it) } }

        // Recomposes the screen each time the view model emits a new state.
        val state by vm.uiState.collectAsState()
        // onErrorDisplayed only clears the error flag, while onClickNext is the path that submits the
        // answers.
        CParkingTypeDetailScreen(
            viewState = state,
            onErrorDisplayed = {
                vm.resetAnswers()
            },
            onQuestionAnswered = { question, answer ->
                val param = AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Value, if (answer) "yes" else "no")
                val event = when (question) {
                    is ParkingQuestion.Closed -> trackerContext?.closedYesNoClick
                    is ParkingQuestion.Covered -> trackerContext?.coveredYesNoClick
                }
                if (event != null) {
                    // Kinds with no configured event go untracked, but the answer is still
                    // recorded below.
                    tracker?.track(event, param)
                }
                vm.answerQuestion(question, answer)
            },
            onClickNext = {
                trackerContext?.clickNextClick?.let { tracker?.track(it) }
                vm.submitAnswers()
            }
        )
    }
}
