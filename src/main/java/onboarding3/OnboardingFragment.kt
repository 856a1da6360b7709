/*
 * Hosts the welcome screen, drawing its state from a view model and reporting views and clicks to
 * an event handler, both injected by newInstance. Continuing tracks a click and closes the view
 * model. While the state flags isDateNotPast, a confirm dialog appears whose button tracks a quit
 * click and resets the view model.
 */
package onboarding3

import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import ui.fragment.BaseFragment
import analytics.EventHandler
import app.profile7.BaseViewModel

class OnboardingFragment : BaseFragment() {
    private var viewModel: BaseViewModel? = null
    private var tracker: EventHandler? = null
    private val screenId = TrackerView.createDefault()

    @Composable
    override fun FragmentContent() {
        val viewModel = viewModel ?: return
        LaunchedEffect(Unit) { tracker?.track(screenId) }
        val state by viewModel.state.collectAsState()
        WelcomeContent(firstName = state.firstName, onClick = { onPrimaryClick(viewModel) })
        if (state.isDateNotPast) {
            // This effect sits inside the branch, so it fires each time the dialog enters
            // composition, not on every recomposition.
            LaunchedEffect(Unit) {
                tracker?.track(TrackerView.defaultEvent())
            }
            ConfirmDismissDialog { onSecondaryClick(viewModel) }
        }
    }

    private fun onPrimaryClick(viewModel: BaseViewModel) {
        tracker?.track(ClickEvent.onboardingContinueClick())
        viewModel.onClose()
    }

    private fun onSecondaryClick(viewModel: BaseViewModel) {
        tracker?.track(ClickEvent.onboardingQuitClick())
        viewModel.reset()
    }

    companion object {

        /**
         * The fields are assigned before attachLifecycleOwner receives the fragment, so it gets a
         * fully set-up instance.
         */
        fun newInstance(viewModel: BaseViewModel, tracker: EventHandler): OnboardingFragment =
            OnboardingFragment().also {
                it.viewModel = viewModel
                it.tracker = tracker
            }.also(viewModel::attachLifecycleOwner)
    }
}
