/*
 * Fragment that renders an address search screen in Compose, driven by an AddressSearchBase view
 * model, and reports screen views and clicks to an optional tracker. It is meant to be built
 * through create, which injects the view model, tracker and configurator and attaches the fragment
 * as lifecycle owner; with no view model the content is empty. Search input, proposal selection,
 * actions and dialog buttons go to the view model, whose state flow decides what is shown,
 * including the non-partner confirmation dialog. The configurator sets the navigation bar's
 * buttons and title, and reading the centre or left propagation opens manual entry or the address
 * form.
 */
package dalrolio

import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import android.content.Context
import app.address.search.AddressSearchBase
import app.dialog.ConfirmDialog
import app.garage.location2.DalroLioAction
import app.housing2.AnalyticsParam
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.ui.address.addressScreen
import dialog.MessageDialogBuilder
import garage2.ClaimGarageNavigationConfigurator as NavigationConfigurator
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import ui.fragment.BaseFragment

class AddressSelectionScreen : BaseFragment() {

    private var viewModel: AddressSearchBase? = null
    private var tracker: EventHandler? = null
    /**
     * A default configurator is used until create replaces it.
     */
    private var configurator = NavigationConfigurator()

    @Composable
    override fun FragmentContent() {
        // Returning before any composable call means nothing is drawn or tracked while the view
        // model is null.
        val vm = viewModel ?: return
        // Keyed on Unit, the effect runs once when the content enters composition, so
        // recompositions do not track the view again.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.PROPOSALS)
        }
        val state by vm.state.collectAsState()
        addressScreen(
            viewData = state,
            onSearch = { vm.searchAddress(it) },
            onAddressSelect = {
                tracker?.track(
                    ClickEvent.CART_UPDATE_PARTNER_GARAGE,
                    AnalyticsParam.StringParam(
                        AnalyticsParam.AnalyticsKey.Value,
                        "${it.zipCode} ${it.city}"
                    )
                )
                vm.selectProposal(it)
            },
            onAction = {
                when (it) {
                    // Each action is tracked before it is handed to handleAction.
                    DalroLioAction.Continue -> tracker?.track(ClickEvent.ADDRESS_MANUALLY)
                    DalroLioAction.ChooseLater -> tracker?.track(ClickEvent.CHOOSE_ADDRESS_LATER)
                }
                vm.handleAction(it)
            }
        )
        // Keyed on the flag, the effect reruns whenever it changes and tracks the dialog view only
        // when it turns true.
        LaunchedEffect(state.showNonPartnerConsequencesDialog) {
            if (state.showNonPartnerConsequencesDialog) {
                tracker?.track(TrackerView.dialog(TrackerView.PROPOSALS))
            }
        }
        if (state.showNonPartnerConsequencesDialog) {
            // Dismiss and confirm both just reset the action; cancel also resets it and then goes
            // back.
            ConfirmDialog(
                onDismiss = vm::resetAction,
                onConfirm = {
                    tracker?.track(ClickEvent.confirmation1(TrackerView.PROPOSALS))
                    vm.resetAction()
                },
                onCancel = {
                    tracker?.track(ClickEvent.confirmation2(TrackerView.PROPOSALS))
                    vm.resetAction()
                    vm.goBack()
                }
            )
        }
    }

    /**
     * Each read of this getter calls openManualEntry and returns NoPropagation.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.openManualEntry()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.openAddressForm()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * The first and second buttons follow the configurator's back and close flags, and its title
     * is set as the text resource.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setShowFirstButton(configurator.backButtonIsShown)
            .setShowSecondButton(configurator.closeButtonIsShown)
            .setTextRes(configurator.title)
            .build(navigationContext)
    }

    companion object {

        fun create(
            viewModel: AddressSearchBase,
            tracker: EventHandler?,
            configurator: NavigationConfigurator
        ): AddressSelectionScreen {
            return AddressSelectionScreen().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                this.configurator = configurator
                // Called inside apply so the lifecycle owner is the newly created fragment.
                viewModel.attachLifecycleOwner(this)
            }
        }
    }
}
