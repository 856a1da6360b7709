/*
 * Hosts the billing address Compose screen and forwards its user actions to a
 * BillingAddressViewModel, reporting most of them to an optional tracker first. A fragment gets
 * its view model and tracker only through create, which also attaches the fragment to the view
 * model's lifecycle. FragmentContent renders from the view model's state flow, and onViewCreated
 * watches the same flow to register the fragment while loading is false and unregister it while
 * loading is true.
 */
package app.address6

import analytics.EventHandler
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.address.form.AddressField
import app.dialog7.DismissTarget
import app.subscription.search2.SearchViewContext
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class BillingAddressFragment : BaseFragment() {

    companion object {

        /**
         * Use this instead of the constructor: a fragment built without it has a null viewModel,
         * so FragmentContent returns before drawing anything.
         */
        fun create(viewModel: BillingAddressViewModel, tracker: EventHandler?): BillingAddressFragment {

            val fragment = BillingAddressFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }
    }

    private var viewModel: BillingAddressViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {

        val vm = viewModel ?: return

        val state by vm.state().collectAsState()

        // Keyed on Unit, so the viewed event is sent once each time this content enters
        // composition, not on every state change.
        LaunchedEffect(Unit) {

            tracker?.track(TrackerView.billingAddressViewed())
        }

        // Reruns whenever the flag changes but tracks only when it turns true: false to true sends
        // the event, true to false sends nothing.
        LaunchedEffect(state.displayPnoSameAddress) {

            if (state.displayPnoSameAddress) {

                tracker?.track(TrackerView.pnoSameAddressViewed())
            }
        }

        BillingAddressScreen(
            viewState = state,
            onSubmit = {

                onSubmit(vm)
            },
            onAddressChange = {

                onAddressPicked(vm, it)
            },
            onFieldChange = { newValue, fieldType ->

                onFieldChanged(vm, newValue, fieldType)
            },
            onSameAddressChange = {

                onAutoRenewChanged(vm, it)
            },
            onValidation = {

                onPopupResult(it)
            },
            onDismiss = {

                onDismiss()
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {

            // Collection starts when the view lifecycle reaches CREATED and is cancelled when it
            // drops below, so it ends with the view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {

                launch {

                    viewModel?.state()?.collect {

                        when {

                            // Every emission calls one of the two branches, so repeated
                            // non-loading states call registerFragment again each time.
                            it.isLoading -> {

                                unregisterFragment(this@BillingAddressFragment)
                            }

                            else -> {

                                registerFragment(this@BillingAddressFragment)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Tracks the click with the checked value as yes or no before updating the view model's
     * same-as-product-address setting.
     */
    private fun onAutoRenewChanged(vm: BillingAddressViewModel, checked: Boolean) {

        tracker?.track(
            ClickEvent.sameAsProductAddressClicked()
                .withYesNoValue(checked)
        )
        vm.setSameAsProductAddress(checked)
    }

    private fun onPopupResult(target: DismissTarget) {

        when (target) {

            // Negative is the only branch that tracks and navigates back; Outside only clears the
            // selection.
            DismissTarget.Negative -> {

                tracker?.track(ClickEvent.popupNegativeClicked())
                viewModel?.resetSelection()
                viewModel?.goBack()
            }

            DismissTarget.Outside -> {

                viewModel?.resetSelection()
            }
        }
    }

    /**
     * Tracks the dismissal and clears the selection but stays on the screen.
     */
    private fun onDismiss() {

        tracker?.track(ClickEvent.popupDismissed())
        viewModel?.resetSelection()
    }

    private fun onSubmit(vm: BillingAddressViewModel) {

        tracker?.track(
            ClickEvent.submitAddressClicked()
        )
        vm.submitAddress()
    }

    private fun onAddressPicked(vm: BillingAddressViewModel, it: SearchViewContext) {

        vm.searchAddress(it)
    }

    private fun onFieldChanged(vm: BillingAddressViewModel, newValue: String, fieldType: AddressField) {

        vm.updateField(newValue, fieldType)
    }
}
