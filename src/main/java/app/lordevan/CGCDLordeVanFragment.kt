/*
 * Shows a Compose glass damage area picker that forwards each area toggle and each next request to
 * a view model, tracking a matching event first. The view model and an optional tracker are handed
 * in through createFragment, which also attaches the fragment to the view model as its lifecycle
 * owner. While the view is resumed, the fragment watches the view model state and unregisters
 * itself while loading, registering again otherwise.
 */
package app.lordevan

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.EventHandler
import app.dorlanex.damage.TordaTra
import app.damage.viewmodel.LordeVanViewModelBase
import app.housing2.GlassDamagePart
import app.housing2.MediaFormat
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import ui.fragment.BaseFragment
import car.damage.diagram.DamageContent
import kotlinx.coroutines.launch

class CGCDLordeVanFragment : BaseFragment() {
    companion object {
        private val TAG = CGCDLordeVanFragment::class.java.simpleName

        fun createFragment(
            viewModel: LordeVanViewModelBase,
            tracker: EventHandler?
        ): CGCDLordeVanFragment {
            // These fields are set here, not through fragment arguments. A fragment created any
            // other way keeps a null view model, and FragmentContent then draws nothing.
            val fragment = CGCDLordeVanFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            fragment.viewModel?.attachLifecycleOwner(fragment)
            return fragment
        }
    }

    private var viewModel: LordeVanViewModelBase? = null
    private var tracker: EventHandler? = null

    /**
     * An exhaustive when, so adding a TordaTra value fails to compile until it gets a tracking
     * part.
     */
    private fun TordaTra.trackerValue(): GlassDamagePart =
        when (this) {
            TordaTra.Windshield -> GlassDamagePart.Windshield
            TordaTra.RearWindow -> GlassDamagePart.RearWindow
            TordaTra.SideWindows -> GlassDamagePart.SideWindows
            TordaTra.OutsideMirrors -> GlassDamagePart.OutsideMirrors
            TordaTra.Headlights -> GlassDamagePart.Headlights
            TordaTra.RearLights -> GlassDamagePart.RearLights
            TordaTra.TopWindow -> GlassDamagePart.TopWindow
        }

    @Composable
    override fun FragmentContent() {
        val viewModel = viewModel ?: return

        // Keyed on Unit, so the view event is tracked once when this content enters composition,
        // not on each recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.lordeVanView())
        }

        val viewState = viewModel.state.collectAsState()
        val onAreaToggled = { area: TordaTra, eventPlacement: MediaFormat ->
            tracker?.track(
                ClickEvent.AppEvents.tordaTraEvent()
                    .withClickType(
                        if (viewState.value.viewData.selectedAreas.contains(area)) {
                            ClickEvent.ClickType.Unselect
                        } else {
                            ClickEvent.ClickType.Select
                        }
                    )
                    .withEventPlacement(eventPlacement.value)
                    .withValue(area.trackerValue().value)
            )
            viewModel.toggleArea(area)
        }
        val onNext = {
            tracker?.track(ClickEvent.AppEvents.tordaTraNextEvent())

            viewModel.didRequestNext()
        }

        // Each callback tracks its event before calling the view model, so tracking reflects the
        // state before the user's action.
        DamageContent(viewState.value, onAreaToggled, onNext)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below resumed and restarts on each resume, so
            // registration follows only the state seen while resumed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.state?.collect {
                    if (it.isLoading) {
                        unregisterFragment(this@CGCDLordeVanFragment)
                    } else {
                        registerFragment(this@CGCDLordeVanFragment)
                    }
                }
            }
        }
    }
}
