/*
 * Hosts the compose content for the vehicle-modified question and feeds it the view model's state
 * and the tracker. Tracker and viewModel are only set through newInstance, and without a view
 * model FragmentContent draws nothing. Each answer is tracked as a click carrying yes or no, then
 * handed to the view model. The fragment is unregistered via unregisterFragment while the state
 * reports loading, and registered again once loading ends.
 */
package app.quote.vehiclemodified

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
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class VehicleModifiedFragment : BaseFragment() {

    private val contextProvider = TrackerView.FACTORY.createDefault()
    private var tracker: EventHandler? = null
    private var viewModel: VehicleModifiedViewModel? = null

    @Composable
    override fun FragmentContent() {
        val viewModel = viewModel ?: return
        // Keyed on Unit, so the page view is tracked once per entry into composition rather than
        // on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(contextProvider)
        }

        val state by viewModel.uiState.collectAsState()

        Content(
            viewState = state,
            onChange = {
                tracker?.track(ClickEvent.EVENT_044.withValue(if (it) "yes" else "no"))
                viewModel.onChange(it)
            },
            onErrorDisplayed = viewModel::reset
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches RESUMED and stops when it leaves that
            // state, so registration only follows states seen while resumed. Emissions are routed
            // through StateCollector.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.uiState?.collect(StateCollector())
            }
        }
    }

    private inner class StateCollector : FlowCollector<VehicleModifiedViewState> {
        override suspend fun emit(value: VehicleModifiedViewState) {
            onStateEmitted(value)
        }

        private fun onStateEmitted(state: VehicleModifiedViewState) {
            if (state.loading) {
                unregisterFragment(this@VehicleModifiedFragment)
            } else {
                registerFragment(this@VehicleModifiedFragment)
            }
        }
    }

    companion object {
        fun newInstance(
            tracker: EventHandler,
            viewModel: VehicleModifiedViewModel,
        ): VehicleModifiedFragment = VehicleModifiedFragment().also {
            it.tracker = tracker
            it.viewModel = viewModel
            viewModel.attachLifecycleOwner(it)
        }
    }
}
