/*
 * Shows the area-selection screen for a view model and tracker that only Factory.create supplies,
 * and create also hands the fragment to the view model as its lifecycle owner. While the view is
 * resumed, each state emission registers the fragment when it is not loading and unregisters it
 * while loading. The composable draws VehicleDamageScreen from the same state and logs a screen
 * view. It turns area clicks and continue clicks into tracking events, followed by toggleArea or
 * didRequestNext.
 */
package app.damage.ui

import analytics.EventHandler
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.lordevan.CGCDLordeVanFragment as CGCDLordeVanFragment
import app.damages.model.TordaTra
import app.housing2.ImpactZone
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import ui.fragment.BaseFragment
import kotlinx.coroutines.launch
import ui.damagesareas.DamagesAreasBaseViewModel
import vehicle.damage.selector.VehicleDamageScreen

class LordeVanFragment : BaseFragment() {
    /**
     * Null unless set by create; while it is null, onViewCreated collects nothing and
     * FragmentContent draws nothing.
     */
    private var viewModel: DamagesAreasBaseViewModel? = null
    private var tracker: EventHandler? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view leaves RESUMED and restarts on return, first
            // re-reading the current state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.state?.collect { state ->
                    if (state.isLoading) {
                        unregisterFragment(this@LordeVanFragment)
                    } else {
                        registerFragment(this@LordeVanFragment)
                    }
                }
            }
        }
    }

    @Composable
    override fun FragmentContent() {
        val viewModel = viewModel ?: return
        // Keyed on Unit, so the screen-view event fires once per entry into composition, not on
        // each recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.lordeVanScreenViewed())
        }
        val viewState = viewModel.state.collectAsState()
        // Select or Unselect is decided from the selection before toggleArea runs: clicking Top
        // while it is already selected logs Unselect, then removes it.
        VehicleDamageScreen(viewState = viewState.value,
            onClick = { area, eventPlacement ->
                tracker?.track(
                    ClickEvent.tordaTraClicked().withClickType(
                        if (viewState.value.viewData.selectedAreas.contains(area)) ClickEvent.ClickType.Unselect
                        else ClickEvent.ClickType.Select
                    )
                        .withEventPlacement(eventPlacement.value)
                        .withValue(area.toTrackerPosition().value)
                )
                viewModel.toggleArea(area)
            },
            onClickContinue = {
                tracker?.track(ClickEvent.lordeVanNextClicked())
                viewModel.didRequestNext()
            })
    }

    /**
     * Exhaustive when with no else branch: a new TordaTra value fails to compile until it is
     * mapped to an ImpactZone.
     */
    private fun TordaTra.toTrackerPosition() = when (this) {
        TordaTra.FrontBumper -> ImpactZone.Front
        TordaTra.RearBumper -> ImpactZone.Rear
        TordaTra.FrontLeftWing -> ImpactZone.FrontLeft
        TordaTra.FrontRightWing -> ImpactZone.FrontRight
        TordaTra.RearLeftWing -> ImpactZone.RearLeft
        TordaTra.RearRightWing -> ImpactZone.RearRight
        TordaTra.LeftWing -> ImpactZone.Left
        TordaTra.RightWing -> ImpactZone.Right
        TordaTra.Top -> ImpactZone.Top
        TordaTra.Inside -> ImpactZone.Inside
        TordaTra.Under -> ImpactZone.Under
        TordaTra.All -> ImpactZone.All
    }

    companion object Factory {
        /**
         * TAG comes from the aliased CGCDLordeVanFragment class, not from this class.
         */
        private val TAG = CGCDLordeVanFragment::class.java.simpleName

        fun create(
            viewModel: DamagesAreasBaseViewModel,
            tracker: EventHandler?,
        ): LordeVanFragment {
            return LordeVanFragment().also { fragment ->
                fragment.viewModel = viewModel
                fragment.tracker = tracker
                // The fragment itself is attached, not its view lifecycle owner, right after the
                // fields are set and before it is shown.
                fragment.viewModel?.attachLifecycleOwner(fragment)
            }
        }
    }
}
