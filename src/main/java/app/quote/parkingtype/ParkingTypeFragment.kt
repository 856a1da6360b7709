/*
 * Hosts the parking-type screen. Factory.create injects the view model, tracking context and
 * tracker, and attaches the fragment as the view model's lifecycle owner. The composable renders
 * state from stateFlow, sends analytics, and forwards clicks to start, selectParkingType and
 * resetState. onViewCreated keeps the fragment's registration in step with the loading flag.
 */
package app.quote.parkingtype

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
import app.housing2.AnalyticsParam
import app.quote.parkingtype.CParkingTypeTrackingContext as ParkingTypeTrackingContext
import app.housing2.AnalyticsParam.AnalyticsKey
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class ParkingTypeFragment : BaseFragment() {

    /**
     * These fields are nullable because they are only set in create. An instance made through the
     * no-argument constructor, such as one the system recreates, has none of them.
     */
    private var viewModel: ParkingTypeBaseViewModel? = null
    private var trackingContext: ParkingTypeTrackingContext? = null
    private var tracker: EventHandler? = null

    companion object Factory {
        fun create(
            viewModel: ParkingTypeBaseViewModel,
            trackingContext: ParkingTypeTrackingContext,
            tracker: EventHandler
        ): ParkingTypeFragment {
            return ParkingTypeFragment().apply {
                this.viewModel = viewModel
                this.trackingContext = trackingContext
                this.tracker = tracker
                viewModel.attachLifecycleOwner(this)
            }
        }
    }

    @Composable
    override fun FragmentContent() {
        // Without a view model nothing is drawn.
        val viewModel = viewModel ?: return

        // Keyed on Unit, so the view event is tracked once when the content enters composition,
        // not on each recomposition.
        LaunchedEffect(Unit) {
            trackingContext?.trackerView?.let { tracker?.track(it) }
        }

        val state by viewModel.stateFlow.collectAsState()

        ParkingTypeScreen(
            viewState = state,
            onClickHelp = { viewModel.start() },
            onClickValue = { type ->
                trackingContext?.parkingChoice?.let {
                    // The choice is tracked before it is selected, carrying the type's tracking
                    // value. It is tracked only when the context defines a parkingChoice event.
                    tracker?.track(
                        event = it,
                        AnalyticsParam.StringParam(
                            AnalyticsKey.Value,
                            type.trackingValue.value
                        )
                    )
                }
                viewModel.selectParkingType(type)
            },
            onErrorDisplayed = { viewModel.resetState() }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // While resumed, the fragment's registration follows the loading flag
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Each resume restarts this collection, and the StateFlow first replays its
                // current value, so registration is resynced at once. With no view model, nothing
                // is collected.
                viewModel?.stateFlow?.collect { state ->
                    if (state.loading)
                        unregisterFragment(this@ParkingTypeFragment)
                    else
                        registerFragment(this@ParkingTypeFragment)
                }
            }
        }
    }
}
