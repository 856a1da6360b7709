/*
 * Shows a Compose benefit screen driven by the view model's UI state and passes each user action
 * to the view model, most of them after sending a tracking event. The view model, tracker and
 * navigation config are set directly on fields by newInstance. When the view model is null, the
 * content renders nothing and back presses are swallowed. The state flow is read in two places:
 * Compose renders it, and onViewCreated registers or unregisters the fragment on its loading flag
 * while resumed.
 */
package app.garage.detail

import analytics.EventHandler
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.garage.model.GSCalnoRiaViewState as CalnoRiaViewState
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView as ScreenEvent
import app.ui.compose.ExclusionDialog
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import dialog.MessageDialogBuilder
import garage2.ClaimGarageNavigationConfigurator as NavigationConfigurator
import calnoria.CalnoRiaBaseViewModel
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class CalnoRiaFragment : BaseFragment() {

    companion object {
        private val TAG = CalnoRiaFragment::class.java.simpleName

        /**
         * Sets the fields and attaches the fragment as the view model's lifecycle owner, so the
         * fragment should be created here; the no-arg constructor alone leaves viewModel null.
         */
        fun newInstance(
            viewModel: CalnoRiaBaseViewModel,
            navigationConfigurator: NavigationConfigurator,
            tracker: EventHandler?,
        ): CalnoRiaFragment {
            return CalnoRiaFragment().also {
                it.viewModel = viewModel
                it.tracker = tracker
                it.navigationConfig = navigationConfigurator
                viewModel.attachLifecycleOwner(it)
            }
        }
    }

    private var viewModel : CalnoRiaBaseViewModel? = null
    private var tracker : EventHandler? = null
    /**
     * A fresh configurator is the default; getNavigationBarStyle reads its title and button flags.
     */
    private var navigationConfig: NavigationConfigurator = NavigationConfigurator()


    /**
     * Gets the value from BenefitScreen's fourth lambda, tracks it as an email click and hands it
     * to sendEmail.
     */
    private fun onFirstFieldChanged(viewModel: CalnoRiaBaseViewModel, processedPhoneNumber: String) {
        tracker?.track(ClickEvent.emailClicked())
        viewModel.sendEmail(processedPhoneNumber)
    }

    private fun onSecondFieldChanged(viewModel: CalnoRiaBaseViewModel, processedPhoneNumber: String) {
        tracker?.track(ClickEvent.phoneClicked())
        viewModel.callPhone(processedPhoneNumber)
    }

    private fun onPrimaryAction(viewModel: CalnoRiaBaseViewModel) {
        tracker?.track(ClickEvent.searchOnGoogleClicked())
        viewModel.searchGarageOnGoogle()
    }

    private fun onSecondaryAction(viewModel: CalnoRiaBaseViewModel) {
        tracker?.track(ClickEvent.phoneActionClicked())
        viewModel.onPhoneActionClicked()
    }

    private fun onRetry(viewModel: CalnoRiaBaseViewModel) {
        viewModel.onCalnoRiaShown()
    }

    /**
     * Calls callPhone only when the state has a phone number; a null number does nothing. It reads
     * the state captured at composition.
     */
    private fun onItemConfirmed(state: CalnoRiaViewState, viewModel: CalnoRiaBaseViewModel){
        state.viewData.phoneNumber?.let(viewModel::callPhone)
    }

    private fun onDismiss(viewModel: CalnoRiaBaseViewModel) {
        viewModel.onNavigateToAction()
    }

    @Composable
    override fun FragmentContent() {
        // The Unit key makes this fire once when the content enters composition, not on
        // recompositions. It sits before the null check, so the screen is tracked even without a
        // view model.
        LaunchedEffect(Unit) {
            tracker?.track(ScreenEvent.calnoRia())
        }
        // With no view model, neither the dialog nor the screen is rendered.
        val vm = viewModel ?: return
        val state by vm.uiState.collectAsState()

        // Keying the effect on the dialog model tracks the dialog again whenever a different model
        // appears.
        state.dialog?.let { exclusionDialogModel ->
            LaunchedEffect(exclusionDialogModel) {
                tracker?.track(ScreenEvent.exclusionDialog())
            }
            ExclusionDialog(
                viewData = exclusionDialogModel,
                onFirst = { onDetailClick(vm) },
                onSecond = { onEditClick(vm) },
            )
        }
        // The arguments are positional, so their order must match BenefitScreen's parameters. The
        // second lambda goes to the phone handler and the third to the email handler.
        BenefitScreen(
            state,
            { carBenefits -> vm.openLocation(carBenefits) },
            { processedPhoneNumber -> onSecondFieldChanged(vm, processedPhoneNumber) },
            { processedPhoneNumber -> onFirstFieldChanged(vm, processedPhoneNumber) },
            { onPrimaryAction(vm) },
            { onSecondaryAction(vm) },
            { onRetry(vm) },
            { onItemConfirmed(state, vm)},
            { onDismiss(vm)},
        )
    }

    /**
     * Each read of this getter calls onBackClicked as a side effect. NoPropagation then keeps the
     * navigation layer from handling the press itself.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onBackClicked()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onBackClicked()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    private fun onDetailClick(viewModel: CalnoRiaBaseViewModel) {
        tracker?.track(ClickEvent.dialogPrimaryClicked())
        viewModel.onGarageSelected()
    }

    private fun onEditClick(viewModel: CalnoRiaBaseViewModel) {
        tracker?.track(ClickEvent.dialogSecondaryClicked())
        viewModel.onCalnoRiaHidden()
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder().setTextRes(navigationConfig.title)
            .setShowFirstButton(navigationConfig.backButtonIsShown)
            .setShowSecondButton(navigationConfig.closeButtonIsShown)
            .build(navigationContext)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection restarts on each resume and is cancelled when the view leaves RESUMED. The
        // fragment is unregistered while loading and registered otherwise.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.uiState?.collect() {
                    if (it.isLoading) {
                        unregisterFragment(this@CalnoRiaFragment)
                    } else {
                        registerFragment(this@CalnoRiaFragment)
                    }
                }
            }
        }
    }

}
