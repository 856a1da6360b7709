/*
 * Shows the amenities selection screen in Compose and forwards each user action to the tracker and
 * to the view model. newInstance sets the view model and tracker as plain fields, so a fragment is
 * only usable when it is built through newInstance. The composable draws from uiState.
 * onViewCreated separately collects the same flow while the view is resumed, unregistering the
 * fragment during loading and registering it again afterwards. Each of the three click handlers
 * tracks its event first and then calls the matching view model method.
 */
package amenities2

import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.housing2.HomeFeature
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class HQAmenitiesFragment : BaseFragment() {

    /**
     * Null until newInstance sets it, and FragmentContent then draws nothing.
     */
    private var viewModel: HQAmenitiesViewModel? = null
    private var tracker: EventHandler? = null
    private val analyticsSink: TrackerView = TrackerView.amenitiesScreen()

    @Composable
    override fun FragmentContent() {
        val vm = viewModel ?: return
        // Keyed on Unit, so the screen view is tracked once per entry into composition, not on
        // every recomposition.
        LaunchedEffect(Unit) { tracker?.track(analyticsSink) }
        val viewState by vm.uiState.collectAsState()
        AmenitiesScreen(
            viewState = viewState,
            onClickAmenitiesType = { onAmenityToggled(vm, viewState, it) },
            onClickNoAmenities = { onBackClicked(vm) },
            onClickNext = { onContinueClicked(vm) },
            onTechnicalErrorDisplayed = vm::reset,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below RESUMED and restarts on resume, so each
            // resume re-applies the registration for the current state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.uiState?.collect {
                    // Toggle the fragment's registration depending on the loading state
                    if (it.isLoading) {
                        unregisterFragment()
                    } else {
                        registerFragment()
                    }
                }
            }
        }
    }

    private fun onAmenityToggled(
        viewModel: HQAmenitiesViewModel,
        viewState: AmenitiesViewState,
        amenityType: AmenityType
    ) {
        // This is the state after the click, read from the pre-toggle view state. For example,
        // with selectedTypes = {HeatPump}, clicking HeatPump gives false and tracks Unselect.
        val isSelected = !viewState.selectedTypes.contains(amenityType)
        tracker?.let { eventHandler ->
            val selection = when (isSelected) {
                true -> ClickEvent.ClickType.Select
                false -> ClickEvent.ClickType.Unselect
            }
            // This when is an expression with no else branch, so a new AmenityType constant will
            // not compile until it is mapped here.
            val feature = when (amenityType) {
                AmenityType.Veranda -> HomeFeature.Veranda
                AmenityType.OutdoorLivingSpaces -> HomeFeature.GardenOutdoorLayout
                AmenityType.AquaticFacilities -> HomeFeature.PoolSpa
                AmenityType.WoodHeating -> HomeFeature.ChimneyStove
                AmenityType.SurveillanceSystem -> HomeFeature.SurveillanceSystem
                AmenityType.HeatPump -> HomeFeature.HeatPump
                AmenityType.RenewableEnergy -> HomeFeature.RenewableEnergy
            }
            eventHandler.track(
                ClickEvent.amenitySelection()
                    .withClickType(selection)
                    .withValue(feature.value)
            )
        }
        // The toggle comes after tracking so that the event reflects the state the user saw.
        viewModel.toggleType(amenityType)
    }

    private fun onContinueClicked(viewModel: HQAmenitiesViewModel) {
        tracker?.track(ClickEvent.continueClicked())
        viewModel.save()
    }

    private fun onBackClicked(viewModel: HQAmenitiesViewModel) {
        tracker?.track(ClickEvent.backClicked())
        viewModel.clearSelection()
    }

    companion object {
        fun newInstance(
            viewModel: HQAmenitiesViewModel,
            tracker: EventHandler
        ): HQAmenitiesFragment {
            val fragment = HQAmenitiesFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            // The view model receives the fragment itself as its lifecycle owner before the
            // fragment is returned.
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }
    }
}
