/*
 * Shows an address form with Compose, driven by the state of an AddressViewModel that is injected
 * through create. Without that view model, FragmentContent draws nothing and the state collector
 * stops at once. UI callbacks go through small private handlers to view model methods, and some
 * also send tracking events. Separately, onViewCreated watches the same state and registers or
 * unregisters this fragment based on shouldRegister.
 */
package app.eldetec.view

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
import app.address5.AddressViewModel
import app.address5.AddressViewState
import app.housing2.AnalyticsParam
import app.subscription.search2.SearchViewContext
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import analytics.EventHandler
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class NewAddressFragment : BaseFragment() {

    /**
     * Null until create sets it, so a fragment built any other way shows no content.
     */
    private var viewModel: AddressViewModel? = null

    /**
     * Every call on the tracker uses ?., so without one, events are silently skipped.
     */
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        val vm = viewModel ?: return
        // collectAsState triggers a recomposition for each new state the view model emits.
        val stateObj = vm.state.collectAsState()
        val state = unwrapState(stateObj)

        // Keyed on Unit, so the screen-view event is sent once when this content enters
        // composition, not on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.newAddressScreen())
        }

        // The handlers take the non-null vm captured above rather than reading the nullable field
        // again.
        showAddressScreen(
            state,
            onFieldChange = { onAddressSelected(vm, it) },
            onFieldDone = { field, fieldType -> onFieldChanged(vm, field, fieldType) },
            onBillingAddressClick = { onToggleChanged(vm, it) },
            onSubmit = { onClearClicked(vm) },
            onAction = { onContinueClicked(vm) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // The block restarts each time the view lifecycle reaches CREATED and is cancelled
            // when it falls below, so collection ends with the view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    val vm = viewModel ?: return@launch

                    // Every emitted state, even a repeated one, leads to one register or
                    // unregister call.
                    vm.state.collect { state ->
                        if (state.shouldRegister()) {
                            registerFragment(this@NewAddressFragment)
                        } else {
                            unregisterFragment(this@NewAddressFragment)
                        }
                    }
                }
            }
        }
    }

    private fun unwrapState(state: State<AddressViewState>): AddressViewState {
        return state.value
    }

    private fun onContinueClicked(viewModel: AddressViewModel) {
        tracker?.track(app.tracking2.ClickEvent.FACTORY.newAddressContinue())
        viewModel.didRequestNext()
    }

    private fun onToggleChanged(viewModel: AddressViewModel, identical: Boolean) {
        viewModel.setBillingAddressIdentical(identical)
        // Sent after the view model update, with the value "identical" or "different" taken from
        // the same flag.
        tracker?.track(
            ClickEvent.FACTORY.billingAddressToggle(),
            AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Value, if (identical) "identical" else "different")
        )
    }

    private fun onClearClicked(viewModel: AddressViewModel) {
        viewModel.clearErrors()
    }

    private fun onAddressSelected(viewModel: AddressViewModel, searchViewContext: SearchViewContext) {
        viewModel.searchAddress(searchViewContext)
    }

    private fun onFieldChanged(
        viewModel: AddressViewModel,
        newValue: String,
        fieldType: AddressField
    ) {
        viewModel.updateField(newValue, fieldType)
    }

    companion object {
        /**
         * Skapar en ny instans av NewAddressFragment, och sätter viewModel, tracker och lifecycle.
         */
        fun create(
            viewModel: AddressViewModel,
            tracker: EventHandler
        ): NewAddressFragment {
            val fragment = NewAddressFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }
    }
}
