/*
 * Shows a Compose screen driven by the injected view model's UI state, tracking one display event
 * and a click event with each of two navigation actions. Build the fragment with newInstance: it
 * sets the view model and tracker and attaches the fragment as the view model's lifecycle owner.
 * FragmentContent renders nothing while the view model is null.
 */
package VM

import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.claims.emailinformation.EmailInformationBaseViewModel
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import ui.fragment.BaseFragment

class EmailInformationFragment : BaseFragment() {
    private var viewModel: EmailInformationBaseViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        val viewModel = viewModel ?: return
        // Keyed on Unit, so the display event fires once when this content enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) { tracker?.track(TrackerView.LicensePlateEventsItem.emailInformationDisplayed) }
        val viewState by viewModel.uiState.collectAsState()

        // A null state renders no content.
        viewState?.let { state ->
            ScreenContent(
                viewData = state,
                onFirstClick = {
                    viewModel.navigateBack()
                    tracker?.track(ClickEvent.ReturnLicensePlateEmailInfo)
                },
                onSecondClick = {
                    viewModel.refreshNavigation()
                    tracker?.track(ClickEvent.ReturnHomeStartingDateInfo)
                },
            )
        }
    }

    companion object {
        fun newInstance(
            viewModel: EmailInformationBaseViewModel,
            tracker: EventHandler,
        ): EmailInformationFragment {
            val fragment = EmailInformationFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }
    }
}
