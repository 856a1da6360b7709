/*
 * Hosts a Compose screen driven by the view model's uiState flow and tracks user actions through
 * the event handler. The create factory supplies both dependencies and attaches the fragment to
 * the view model as a lifecycle owner. Without create, viewModel stays null and FragmentContent
 * draws nothing. Clicks are tracked first and then forwarded to the view model, and a confirmation
 * dialog is shown while the state's displayConfirmationDialog flag is set. Separately,
 * onViewCreated collects the same flow while the view is resumed, registering or unregistering the
 * fragment as loading changes.
 */
package validation3

import lannelin.DorveRenViewModel
import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import contracts.ui.ContractScreen
import app.dialog7.ConfirmDialog
import app.dialog7.DismissTarget
import app.dialog7.OrientationHolder
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import android.os.Bundle
import android.view.View
import ui.fragment.BaseFragment
import dorveren.DorveRenViewState

class DorveRenFragment : BaseFragment() {
    companion object {
        fun create(
            viewModel: DorveRenViewModel,
            tracker: EventHandler,
        ): DorveRenFragment {
            // The fields are assigned inside apply before the instance is returned, so they are
            // set before any view or composition exists.
            return DorveRenFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                viewModel.attachLifecycleOwner(this)
            }
        }
    }

    private var viewModel: DorveRenViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // An early return here skips composing the whole screen, including the screen-view
        // tracking below.
        val viewModel = viewModel ?: return

        // Keyed on Unit, so the screen-view event fires once each time this content enters
        // composition, not on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.screenViewed())
        }

        val viewState by viewModel.uiState.collectAsState()
        // A null state composes nothing, so neither the screen nor the dialog appears until the
        // first non-null state arrives.
        val state = viewState ?: return
        ContractScreen(
            viewState = state,
            onPrimaryAction = { onConfirmClicked(viewModel) },
        )

        // The dialog stays composed for as long as the flag is true in the current state; its
        // callbacks only report to the tracker and the view model.
        if (state.displayConfirmationDialog) {
            ConfirmDialog(
                title = stringResource(2131952930),
                textContent = stringResource(2131953621),
                positiveText = stringResource(2131953194),
                negativeText = stringResource(2131952915),
                onConfirmClick = { onDismissClicked(viewModel) },
                onDismiss = { onItemSelected(viewModel, it) },
                orientation = OrientationHolder.Orientation.Horizontal(
                    distributeButtonsWeight = false,
                ),
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels this block when the view falls below RESUMED and restarts
            // it on resume, creating a fresh StateEmitter each time.
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
                viewModel?.uiState?.collect(StateEmitter(this@DorveRenFragment))
            }
        }
    }

    // Switches the fragment's registration depending on whether the state reports loading.
    private class StateEmitter(private val fragment: DorveRenFragment) :
        FlowCollector<DorveRenViewState?> {
        override suspend fun emit(value: DorveRenViewState?) {
            collectState(value)
        }

        private fun collectState(value: DorveRenViewState?) {
            // A null state or a false isLoading both lead to registerFragment; only an explicit
            // true unregisters.
            if (value?.isLoading == true) fragment.unregisterFragment() else fragment.registerFragment()
        }
    }

    private fun onConfirmClicked(viewModel: DorveRenViewModel) {
        tracker?.track(ClickEvent.confirmClick())
        viewModel.setLoadingState()
    }

    private fun onDismissClicked(viewModel: DorveRenViewModel) {
        tracker?.track(ClickEvent.dismissClick())
        viewModel.didRequestContinue()
    }

    private fun onItemSelected(viewModel: DorveRenViewModel, target: DismissTarget) {
        tracker?.track(ClickEvent.itemSelectClick())
        viewModel.resetFlags()
    }
}
