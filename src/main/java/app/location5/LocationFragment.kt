/*
 * Shows a location page whose content comes from a LocationViewModel and reports the view and
 * close clicks to an optional tracker. Instances are meant to come from create, which stores the
 * view model, tracker and country flag and attaches the fragment to the view model as lifecycle
 * owner. The composable page and a view-lifecycle coroutine both read the same UI state flow. The
 * page draws the state, and the coroutine registers or unregisters the fragment depending on
 * whether that state is loading.
 */
package app.location5

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.form.scrollablePage
import app.location.LocationViewModel
import app.location.tracking.LocationEventTracker
import app.subscription.search2.SearchViewContext
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import location2.AddressData
import location2.LocationViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class LocationFragment : BaseFragment() {
    private var viewModel: LocationViewModel? = null
    private var tracker: LocationEventTracker? = null
    private var searchCountry: Boolean = false

    @Composable
    override fun FragmentContent() {
        // A fragment not built through create has no view model, so nothing is drawn.
        val vm = viewModel ?: return
        val state by vm.getUiState().collectAsState()

        // Keyed on Unit, the view is tracked once per entry into composition, not on every
        // recomposition.
        LaunchedEffect(Unit) { tracker?.trackLocationView() }

        scrollablePage(
            viewState = state,
            showCountryField = searchCountry,
            primaryButtonClicked = { vm.onClose() },
            selectFieldClicked = { vm.onCitySelected(it) },
            editFieldClicked = { vm.onCountrySelected(it) },
            clickedothernew = { vm.onInputChanged(it) },
            secondaryButtonClicked = vm::resetErrors
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts whenever the view lifecycle reaches CREATED and is cancelled
            // when it is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch { viewModel?.getUiState()?.collect(LocationStateCollector()) }
            }
        }
    }

    private inner class LocationStateCollector : FlowCollector<LocationViewState> {
        override suspend fun emit(value: LocationViewState) {
            // Each emission repeats the call, so repeated non-loading states register the fragment
            // again.
            if (value.loading) unregisterFragment()
            else registerFragment()
        }
    }

    private fun LocationViewModel.onClose() {
        // The click is tracked before the view model moves on.
        tracker?.trackLocationClick()
        requestNext()
    }

    private fun LocationViewModel.onCitySelected(it: SearchViewContext) = openCitySearch(it)

    private fun LocationViewModel.onCountrySelected(it: SearchViewContext) = openCountrySearch(it)

    /**
     * The typed text fills only the middle AddressData field, and the other two are empty strings.
     */
    private fun LocationViewModel.onInputChanged(it: String) = selectAddress(AddressData("", it, ""))

    companion object {
        fun create(
            viewModel: LocationViewModel,
            tracker: LocationEventTracker?,
            searchCountry: Boolean = false
        ) = LocationFragment().apply {
            this.viewModel = viewModel
            this.tracker = tracker
            this.searchCountry = searchCountry
            viewModel.attachLifecycleOwner(this)
        }
    }
}
