/*
 * Hosts a Compose screen for choosing a location address, driven by a view model and an optional
 * event tracker that are set only through create; a fragment built any other way has no view model
 * and shows no content. The composable collects the view model's state, logs one view event and
 * passes each screen callback to a companion helper, which logs events and forwards the call to
 * the view model. While the view exists, the fragment also collects the same state on its own,
 * unregistering itself while loading and registering itself otherwise.
 */
package app.obvelia.location

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.address.form.AddressField
import app.location.tracking.LocationEventTracker
import app.subscription.search2.SearchViewContext
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class HQLocationFragment : BaseFragment() {
    private var viewModel: HQLocationViewModel? = null
    private var tracker: LocationEventTracker? = null

    @Composable
    override fun FragmentContent() {
        // Without an injected view model, the composable returns and emits nothing.
        val viewModel = viewModel ?: return
        val viewState = viewModel.viewState
            .collectAsState()

        // The Unit key runs the view tracking once each time this enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit)
        {
            tracker?.trackLocationView()
        }

        HQLocationScreen(
            unwrapViewState(viewState),
            onPrimaryClick = { onDismissRequested(tracker, viewModel) },
            onSearchChanged = { onSearchResultSelected(viewModel, it) },
            onSearchSubmitted = { value: String, field: AddressField ->
                onFieldChanged(tracker, viewModel, viewState, value, field)
            },
            onSecondaryClick = viewModel::clearLoadingAndError
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts when the view lifecycle reaches CREATED and is cancelled when the
            // view is destroyed, so no registration change happens after teardown.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    val viewModel = viewModel ?: return@launch
                    // Every emitted state sets registration: isLoading true unregisters the
                    // fragment and false registers it, even if the flag has not changed.
                    viewModel.viewState.collect { showMainLoader ->
                        if (showMainLoader.isLoading) {
                            unregisterFragment()
                        } else {
                            registerFragment()
                        }
                    }
                }
            }
        }
    }

    companion object{

        fun create(
            viewModel: HQLocationViewModel,
            tracker: LocationEventTracker?
        ): HQLocationFragment {
            return HQLocationFragment()
                .let { fragment ->
                    fragment.viewModel = viewModel
                    fragment.tracker = tracker
                    // The view model gets the fragment as its lifecycle owner before the fragment
                    // is returned to the caller.
                    viewModel.attachLifecycleOwner(fragment)
                    fragment
                }
        }

        private fun unwrapViewState(viewState: State<HQLocationViewState>): HQLocationViewState =
            viewState.value

        private fun onDismissRequested(
            tracker: LocationEventTracker?,
            viewModel: HQLocationViewModel
        ) {
            tracker?.trackLocationClick()
            viewModel.didRequestNext()
        }

        private fun onSearchResultSelected(
            viewModel: HQLocationViewModel,
            searchViewContext: SearchViewContext
        ) {
            viewModel.searchAddress(searchViewContext)
        }

        private fun onFieldChanged(
            tracker: LocationEventTracker?,
            viewModel: HQLocationViewModel,
            viewState: State<HQLocationViewState>,
            value: String,
            field: AddressField
        ) {
            // Tracking runs only when a tracker exists and always before updateField, while the
            // field update happens either way.
            tracker?.run {
                // postalCode carries the city: the submitted value when City changed, else the
                // city from state, or empty if null; submitting "Lyon" for City with zip "69001"
                // in state tracks ("Lyon", "69001").
                val postalCode = if (field == AddressField.City) value else {
                    unwrapViewState(viewState).addressFormViewData.city.value.orEmpty()
                }
                val city2 = if (field == AddressField.ZipCode) value else {
                    unwrapViewState(viewState).addressFormViewData.zipCode.value.orEmpty()
                }
                tracker?.trackLocationSelected(
                    postalCode,
                    city2
                )
            }
            viewModel.updateField(
                newValue = value,
                inputField = field
            )
        }
    }
}
