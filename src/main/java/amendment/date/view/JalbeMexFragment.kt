/*
 * Hosts the date screen in a fragment by collecting the view model's uiState and passing each
 * value to EldeTecDateScreen. The view model and tracker are set only in create, which also
 * attaches the fragment to the view model as its lifecycle owner. If the fragment is built another
 * way, FragmentContent draws nothing. A view event is tracked once when the content first
 * composes, and a click event is tracked before each request for the next step.
 */
package amendment.date.view

import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import app.contract.eldetec.EldeTecDateViewModel
import ui.fragment.BaseFragment

class JalbeMexFragment : BaseFragment() {
    companion object {
        /**
         * Creates a new instance of [JalbeMexFragment].
         *
         * @param viewModel view model
         * @param tracker tracker
         *
         * @return [JalbeMexFragment].
         */
        fun create(viewModel: EldeTecDateViewModel, tracker: EventHandler) =
            JalbeMexFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                viewModel.attachLifecycleOwner(this)
            }
    }

    private var viewModel: EldeTecDateViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        viewModel?.let { viewModel ->
            val viewData = viewModel.uiState.collectAsState()

            // Because the key is Unit, this runs once each time the content enters composition. It
            // reads trackerView from the state at that moment, so later changes to it are not
            // tracked.
            LaunchedEffect(Unit) {
                val trackerView = viewData.value.trackerView
                if (trackerView != null) {
                    tracker?.track(trackerView)
                }
            }

            EldeTecDateScreen(
                viewData = viewData.value,
                onDateSelected = { viewModel.onDateChanged(it) },
                onContinue = {
                    viewData.value.validateTrackerClick?.let {
                        tracker?.track(it)
                    }
                    viewModel.didRequestNext()
                },
                onBack = { viewModel.clearErrors() }
            )
        }
    }
}
