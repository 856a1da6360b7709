/*
 * Hosts the birth place form in a fragment. It wires the form's callbacks to AddressFormViewModel
 * and sends screen-view and continue-click events through the EventHandler. The view model and
 * tracker are set only by FACTORY. If the view model is missing, nothing is drawn.
 */
package app.birthplace

import address.form2.AddressFormViewModel
import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import ui.fragment.BaseFragment

class BirthPlaceFragment : BaseFragment() {

    /**
     * This stays null unless FACTORY sets it, and FragmentContent returns early while it is null.
     */
    private var viewModel: AddressFormViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        val vm = viewModel ?: return

        // Keying on Unit tracks the screen view once when the content enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.birthPlaceScreen())
        }

        // Reading the collected state makes the form recompose with each new view state the view
        // model emits.
        val viewState = vm.state.collectAsState().value

        birthPlaceForm(
            viewState = viewState,
            onCountryClick = { vm.searchCities() },
            onCityClick = { vm.showCityPicker() },
            onCityChange = { vm.setCity(it) },
            onZipCodeChange = { vm.setZipCode(it) },
            onContinueClick = {
                tracker?.track(ClickEvent.birthPlaceContinue())
                vm.submit()
            },
        )
    }

    companion object {
        /**
         * Creates the fragment bound to the given view model and tracker.
         */
        fun FACTORY(viewModel: AddressFormViewModel, tracker: EventHandler): BirthPlaceFragment {
            val fragment = BirthPlaceFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            // Both fields are assigned before the fragment is returned, so they are set before
            // FragmentContent can read them.
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }
    }
}
