/*
 * Hosts SummaryContent in a fragment and connects it to a BaseSummaryViewModel and an optional
 * EventHandler. Both are set only by create, so a fragment built any other way renders nothing and
 * skips state collection. Composition draws from the view model's state, sends tracking events and
 * forwards confirm clicks. While the view is resumed, each state also registers or unregisters the
 * fragment depending on isLoading.
 */
package summary2

import analytics.EventHandler
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import kotlinx.coroutines.launch
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import ui.fragment.BaseFragment
import contract.termination.summary.BaseSummaryViewModel

class SummaryFragment : BaseFragment() {
    /**
     * Null unless create was used, and both FragmentContent and onViewCreated return early in that
     * case.
     */
    private var viewModel: BaseSummaryViewModel? = null
    private var tracker: EventHandler? = null

    companion object {
        fun create(
            viewModel: BaseSummaryViewModel,
            tracker: EventHandler?
        ) = SummaryFragment().apply {
            this.viewModel = viewModel
            this.tracker = tracker
            // Binds the view model to this fragment as its lifecycle owner right after
            // construction.
            viewModel.attachLifecycleOwner(this)
        }
    }

    @Composable
    override fun FragmentContent() {
        val vm = viewModel ?: return
        val viewState by vm.state.collectAsState()
        // Keyed on Unit, so the view event is sent once when this composition starts, not on every
        // state change.
        LaunchedEffect(Unit) { tracker?.track(TrackerView.terminationSummary()) }
        // The confirm click is tracked before didConfirmTermination is called.
        SummaryContent(
            viewState = viewState,
            onButtonClick = {
                tracker?.track(ClickEvent.terminationSummaryConfirm())
                vm.didConfirmTermination()
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is resumed and restarts on each resume, so
            // registration follows the latest state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val vm = viewModel ?: return@repeatOnLifecycle
                val stateFlow = vm.state ?: return@repeatOnLifecycle
                stateFlow.collect {
                    // Every emitted state repeats the call, so a state with the same isLoading
                    // value registers or unregisters again.
                    if (it.isLoading) {
                        unregisterFragment(this@SummaryFragment)
                    } else {
                        registerFragment(this@SummaryFragment)
                    }
                }
            }
        }
    }
}
