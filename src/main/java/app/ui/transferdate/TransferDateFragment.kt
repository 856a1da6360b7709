/*
 * Shows a Compose date-editing page driven by the view model's state flow and reports screen and
 * click events to an EventHandler. newInstance is the only place that sets the view model and
 * tracker, and it also attaches the fragment as the view model's lifecycle owner. Page callbacks
 * go to view model methods, while a separate collector of the same state toggles the fragment's
 * registration.
 */
package app.ui.transferdate

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.EventHandler
import app.obvedor.TransferDateBaseViewModel
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.tracking3.ContractTracker
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import ui.fragment.BaseFragment
import kotlinx.coroutines.launch

class TransferDateFragment :
    BaseFragment() {

    /**
     * Stays null unless newInstance sets it; while null, FragmentContent draws nothing and the
     * resumed collector never starts.
     */
    private var viewModel: TransferDateBaseViewModel? = null

    private var tracker: EventHandler?  = null

    companion object {

        fun newInstance(viewModel:  TransferDateBaseViewModel, tracker: EventHandler): TransferDateFragment {
            val fragment = TransferDateFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }
        
    }

    @Composable
    override fun FragmentContent() {
        val viewModel = viewModel ?: return
        // Keyed on Unit, so it runs once each time this content enters composition, not on each
        // state change; the tracker's event date is cleared before the screen view is sent.
        LaunchedEffect(Unit) {
            (tracker as? ContractTracker)?.eventDate = null
            tracker?.track(TrackerView.FACTORY.transferDateScreen())
        }
        val flow = viewModel.state
        val state by flow.collectAsState()
        // The back callback sends a next-click event carrying the current transfer date, then
        // calls the view model's onRequestNext.
        MelleRiaDateEditionPage(
            viewState = state,
            onBack = {
                tracker?.track(
                    ClickEvent.nextClick().withDate(state.transferDate)
                )
                viewModel.onRequestNext()
            },
            onContinue = {
                viewModel.clearErrors()
            },
            onDateChanged = { date ->
                viewModel.onDateSelected(date)
            },
            onDismiss = {
                viewModel.resetState()
            },
            eventHandler =  tracker
        )
    }

    // While resumed, registers or unregisters the fragment depending on the loading state.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view leaves RESUMED and restarts on resume, when
            // the state flow's current value is applied again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.state?.collect { state ->
                    if (state.isLoadingEligibility) {
                        unregisterFragment(this@TransferDateFragment)
                    } else {
                        registerFragment(this@TransferDateFragment)
                    }
                }
            }
        }
    }
}
