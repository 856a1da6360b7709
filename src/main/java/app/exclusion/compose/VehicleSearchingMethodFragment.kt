/*
 * Shows the screen where the user picks how to search for a vehicle, by licence plate or by hand,
 * and passes the choice to a shared SearchingViewModelBase. The factory sets the view model and
 * tracker before the fragment is used. The Compose content reads the view model's state to draw
 * the screen. Separately, onViewCreated collects that same state while the fragment is resumed and
 * registers or unregisters the fragment depending on the loading flag. Each tap is tracked with
 * the chosen PlateInputMode value before the view model is called.
 */
package app.exclusion.compose

import analytics.EventHandler
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.housing2.PlateInputMode
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import app.vehiclesearch.SearchingViewModelBase
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class VehicleSearchingMethodFragment : BaseFragment() {

    /**
     * Set only by newInstance; when it is null the fragment composes nothing and the state
     * collection in onViewCreated ends at once.
     */
    private var viewModel: SearchingViewModelBase? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        val viewModel = viewModel ?: return

        // Keyed on Unit, so the view event is sent once each time this content enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.vehicleSearchingMethod)
        }

        val viewState by viewModel.getState().collectAsState()

        // Remembered per fragment and view model, so the screen gets the same lambda across
        // recompositions; choosing the plate method starts the search.
        val onClickLicencePlateMethod = remember(this, viewModel) {
            {
                tracker?.track(ClickEvent.vehicleSearchMethod.withValue(PlateInputMode.LicencePlate.value))

                viewModel.startSearch()
            }
        }

        // The manual method stops any running search instead of starting one.
        val onClickManualMethod = remember(this, viewModel) {
            {
                tracker?.track(ClickEvent.vehicleSearchMethod.withValue(PlateInputMode.Manual.value))

                viewModel.stopSearch()
            }
        }

        VehicleSearchingMethodsScreen(
            viewState,
            onClickLicencePlateMethod,
            onClickManualMethod,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts on each resume and is cancelled when the fragment drops below
            // RESUMED, so registration follows the loading flag only while resumed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val state = viewModel?.getState() ?: return@repeatOnLifecycle
                state.collect {
                    if (it.loading) {
                        unregisterFragment(this@VehicleSearchingMethodFragment)
                    } else {
                        registerFragment(this@VehicleSearchingMethodFragment)
                    }
                }
            }
        }
    }

    companion object Factory {
        fun newInstance(
            viewModel: SearchingViewModelBase,
            tracker: EventHandler?
        ): VehicleSearchingMethodFragment {
            // Both fields are set before attachLifecycleOwner receives the fragment.
            return VehicleSearchingMethodFragment().apply {
                this.tracker = tracker
                this.viewModel = viewModel
            }.also(viewModel::attachLifecycleOwner)
        }
    }
}
