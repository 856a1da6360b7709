/*
 * Renders a Compose toggle whose changes are tracked as a yes/no click and passed to
 * updateVehicleAbleToTravel on the view model that newInstance injects, along with a region
 * detector and a tracker. Composition reads viewState as Compose state, while onViewCreated
 * collects the same flow to unregister the fragment during loading and register it otherwise. A
 * fragment built without newInstance has a null view model, so FragmentContent returns before
 * Content.
 */
package app.claims.travelability

import analytics.EventHandler
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import kotlinx.coroutines.launch
import region.CountryDetector
import ui.fragment.BaseFragment

class VehicleTravelAbilityFragment : BaseFragment() {

    companion object Factory {
        private val TAG: String = VehicleTravelAbilityFragment::class.java.simpleName

        fun newInstance(
            viewModel: CDVehicleTravelAbilityViewModel,
            regionProvider: CountryDetector,
            tracker: EventHandler?
        ) = VehicleTravelAbilityFragment().apply {
            this.viewModel = viewModel
            this.tracker = tracker
            this.regionProvider = regionProvider
            // Binds the view model to this fragment as its lifecycle owner, right after the fields
            // are set.
            this.viewModel?.attachLifecycleOwner(this)
        }
    }

    private var viewModel: CDVehicleTravelAbilityViewModel? = null
    private var tracker: EventHandler? = null
    private var regionProvider: CountryDetector? = null

    @Composable
    override fun FragmentContent() {
        val viewModel = viewModel ?: return
        // Keyed on Unit, so the screen view is tracked once per entry into composition and not on
        // each recomposition.
        LaunchedEffect(key1 = Unit) {
            tracker?.track(TrackerView.FACTORY.vehicleTravelAbility())
        }
        val viewState = viewModel.viewState.collectAsState()
        // This is null when no detector was injected, and Content receives it as it is.
        val region = regionProvider?.detectCountry()
        Content(
            region,
            viewState.collectState(),
        ) {
            onToggleChanged(viewModel, it)
        }
    }

    private fun State<CDVehicleTravelAbilityViewState>.collectState() =
        this@collectState.value

    private fun onToggleChanged(
        viewModel: CDVehicleTravelAbilityViewModel,
        it: Boolean
    ) {
        tracker?.track(ClickEvent.VEHICLE_TRAVEL_ABILITY.withYesNoValue(it))
        viewModel.updateVehicleAbleToTravel(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below RESUMED and restarts on each resume, so the register or
            // unregister step is reapplied every time the screen returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.viewState?.collect {
                    handleState(it)
                }
            }
        }
    }

    private suspend fun handleState(viewState: CDVehicleTravelAbilityViewState) {
        if (viewState.isLoading) {
            unregisterFragment()
        } else {
            registerFragment()
        }
    }

}
