/*
 * Shows the billing address form as a Compose screen driven by an AddressFormViewModel's state
 * flow. User actions on the screen (retry, address search and field edits) go back to that view
 * model, and tracking events are sent for the screen view and for the submit click. The view model
 * and tracker are given only through create. When the view model is missing, the screen draws
 * nothing and no state is collected. Once the view exists, the state flow is collected again, and
 * the fragment is unregistered during loading and registered otherwise.
 */
package app.contract.ui

import address4.AddressFormViewModel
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
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import billing.address.AMBillingAddressViewState as BillingAddressViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class BillingAddressFragment : BaseFragment() {

    /**
     * Set only in create, and null until then; FragmentContent and the state collection in
     * onViewCreated both depend on it.
     */
    private var viewModel: AddressFormViewModel? = null

    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        val vm = viewModel ?: return
        // The screen recomposes each time the view model's state flow emits a new value.
        val viewState by vm.state.collectAsState()
        // With Unit as the key, the view event is tracked once when this content enters
        // composition, not on every recomposition.
        LaunchedEffect(Unit) { tracker?.track(TrackerView.billingAddressViewed()) }

        ContractDetailScreen(
            viewState = viewState,
            onRetryClick = {
                tracker?.track(ClickEvent.submitBillingAddress())
                vm.submit()
            },
            onSearchChange = { search ->
                vm.searchAddress(search)
            },
            onAddressChange = { newValue, fieldType ->
                vm.updateField(newValue, fieldType)
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts once the view lifecycle reaches CREATED and is cancelled when the
            // view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel?.state?.collect(StateEmitter(this@BillingAddressFragment))
                }
            }
        }
    }

    // Unregisters the fragment while the state is loading and registers it again afterwards.
    private class StateEmitter(private val fragment: BillingAddressFragment) :
        FlowCollector<BillingAddressViewState> {

        /**
         * Each state is handled on its own, so two loading states in a row call unregisterFragment
         * twice.
         */
        override suspend fun emit(value: BillingAddressViewState) {
            if (value.isLoading) {
                fragment.unregisterFragment()
            } else {
                fragment.registerFragment()
            }
        }
    }

    companion object {

        fun create(viewModel: AddressFormViewModel, tracker: EventHandler): BillingAddressFragment =
            BillingAddressFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                // Runs after both fields are assigned, and passes the new fragment itself as the
                // lifecycle owner.
                viewModel.attachLifecycleOwner(this)
            }
    }
}
