/*
 * Shows the disaster-count quote screen from a view model's state and forwards edits, error
 * display, next clicks and back presses to that view model while sending tracking events. The
 * companion factory must build the fragment: it stores the view model and tracker and attaches the
 * fragment as lifecycle owner. Without it both fields stay null and the content renders nothing.
 * The view state LiveData is collected as Compose state, and the screen appears only after a
 * non-null value arrives.
 */
package app.disaster8

import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.asFlow
import app.navigation5.PropagationPolicy
import app.housing2.AnalyticsParam
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import disaster.viewmodel.DisasterViewModelBase
import ui.fragment.BaseFragment

class DisasterQuoteFragment() : BaseFragment() {
    private var viewModel: DisasterViewModelBase? = null
    private var navigator: EventHandler? = null
    private val startDestination = TrackerView.FACTORY.createStartTracker()

    @Composable
    override fun FragmentContent() {
        // Keyed on Unit, this runs once when the content enters composition, not on every
        // recomposition.
        LaunchedEffect(key1 = Unit) {
            navigator?.track(startDestination)
        }

        // Nothing is drawn until the factory has set the view model.
        val viewModel = this.viewModel ?: return
        // Remembering the flow per view model avoids a new LiveData-to-Flow conversion on each
        // recomposition; the null initial value keeps the screen hidden until the first emission.
        val viewState = remember(viewModel) { viewModel.viewStateFlow.asFlow() }.collectAsState(null).value

        if (viewState != null) {
            // On next, the tracked count is the sum of the non-null values in the current view
            // data, so entries left empty add nothing.
            showScreen(
                viewState = viewState,
                onValueChange = { disasterType, count ->
                    viewModel.onDisasterValueUpdated(disasterType, count)
                },
                onErrorDisplayed = {
                    viewModel.disableNext()
                },
                onClickNext = {
                    val disasterCount = viewState.viewData.toTypeDataList().mapNotNull { it.value }.sum()

                    navigator?.track(
                        ClickEvent.nextClicked(),
                        AnalyticsParam.IntParam(AnalyticsParam.AnalyticsKey.Count, disasterCount)
                    )

                    viewModel.onRequestNext()
                },
                onClickHelp = {},
            )
        }
    }

    /**
     * Back is tracked and handed to the view model, and never propagated further.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        // These calls run on every read of this getter, so each read sends a back event and calls
        // goBack again.
        navigator?.track(ClickEvent.backClicked(startDestination))
        viewModel?.goBack()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    companion object Factory {
        fun create(viewModel: DisasterViewModelBase, tracker: EventHandler?) =
            DisasterQuoteFragment().apply {
                this.viewModel = viewModel
                this.navigator = tracker

                // Passing the fragment here ties the view model to this fragment's lifecycle right
                // after creation.
                viewModel.attachLifecycleOwner(this)
            }
    }
}
