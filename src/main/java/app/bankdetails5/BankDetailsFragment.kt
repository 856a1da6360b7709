/*
 * Shows the bank details screen in Compose. Factory.create injects the view model and tracker,
 * then registers the fragment as the view model's lifecycle owner. FragmentContent draws nothing
 * until a view model is set. Once one is set, it logs a screen view and redraws IbanScreen from
 * the view model's state. The add button logs a click and calls onStart, and the modify button
 * logs a click and calls onStop. Each read of leftPropagation clears the view model and returns
 * NoPropagation.
 */
package app.bankdetails5

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import bank.details.BankDetailsViewState
import bankdetails2.BankDetailsViewModelBase
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class BankDetailsFragment : BaseFragment() {

    companion object Factory {

        fun create(
            viewModel: BankDetailsViewModelBase,
            tracker: EventHandler
        ) : BankDetailsFragment {

            val fragment = BankDetailsFragment()
            // These fields are set only here; a fragment made by its no-arg constructor alone
            // keeps both null.
            fragment.viewModel = viewModel
            fragment.tracker = tracker

            viewModel.attachLifecycleOwner(lifecycleOwner = fragment)
            return fragment
        }

        private fun getViewState(state: State<BankDetailsViewState>): BankDetailsViewState {
            return state.value
        }

        private fun onPrimaryActionClicked(fragment: BankDetailsFragment, viewModel: BankDetailsViewModelBase) {
            fragment.tracker?.track(ClickEvent.bankDetailsPrimaryAction)
            viewModel.onStart()
        }

        private fun onSecondaryActionClicked(fragment: BankDetailsFragment, viewModel: BankDetailsViewModelBase) {
            fragment.tracker?.track(ClickEvent.bankDetailsSecondaryAction)
            viewModel.onStop()
        }
    }

    private var viewModel : BankDetailsViewModelBase? = null
    private var tracker : EventHandler? = null

    @Composable
    override fun FragmentContent() {
        val viewModelInstance = viewModel ?: return
        // Keyed on Unit, so the screen view is tracked once per entry into composition, not on
        // each recomposition.
        LaunchedEffect(key1 = Unit) { tracker?.track(event = TrackerView.bankDetails) }
        // Collecting as Compose state makes each new view state trigger a recomposition of
        // IbanScreen.
        val state = viewModelInstance.state.collectAsState()
        IbanScreen(
            viewState = getViewState(state = state),
            onAddIbanClick = { onPrimaryActionClicked(this, viewModelInstance) },
            onModifyClick = { onSecondaryActionClicked(this, viewModelInstance) }
        )
    }

    /**
     * The getter has a side effect: every read calls onCleared on the view model.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onCleared()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * Only the first button is shown, labelled with the help string.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(false)
            .setTextRes(R.string.cta_help)
            .build(context = navigationContext)
    }
}
