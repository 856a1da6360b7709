/*
 * Shows the bank-details confirmation screen and reports analytics for it. The fragment is built
 * through create, which stores the view model and event handler and registers the fragment with
 * the view model as its lifecycle owner. Without create, both fields stay null and nothing is
 * drawn. FragmentContent feeds the view model's state into ConfirmationPage and logs a view event
 * for the state found on first composition. Before handing each button press to the view model, it
 * logs a click event for the current state.
 */
package app.bankupdate.confirmation

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.R
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment
import confirmationstate.ConfirmationState
import confirmationstate.ConfirmationUiState
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import confirmation2.BankDetailsBaseViewModel

class BankDetailsConfirmationFragment : BaseFragment() {

    companion object {
        /**
         * Sets both fields before the fragment is shown; FragmentContent and the back handling
         * read them later and do nothing while they are null.
         */
        fun create(
            viewModel: BankDetailsBaseViewModel,
            tracker: EventHandler,
        ): BankDetailsConfirmationFragment {
            return BankDetailsConfirmationFragment().apply {
                this.viewModel = viewModel
                this@apply.analyticsManager = tracker
                viewModel.attachLifecycleOwner(this@apply)
            }
        }
    }

    private var viewModel: BankDetailsBaseViewModel? = null
    private var analyticsManager: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // With no view model there is no state to render, so this composable emits nothing.
        val vm = viewModel ?: return

        // Keyed on Unit, this runs once when the content enters composition and reads the state at
        // that moment, so later state changes send no further view events.
        LaunchedEffect(Unit) {
            when (vm.getState().value.confirmationState) {
                ConfirmationState.Confirmed -> analyticsManager?.track(TrackerView.BankDetailsConfirmation.confirmedView())
                is ConfirmationState.Items -> analyticsManager?.track(TrackerView.BankDetailsConfirmation.itemsView())
                ConfirmationState.Error -> analyticsManager?.track(TrackerView.BankDetailsConfirmation.errorView())
            }
        }

        val uiState: ConfirmationUiState by vm.getState().collectAsState()

        // The click lambdas read the state value at click time, not the uiState captured during
        // composition, so the tracked event matches the state on screen when the button was
        // pressed; tracking always happens before navigateToNextStep or submit.
        ConfirmationPage(
            viewData = uiState,
            onPrimaryClick = {
                when (vm.getState().value.confirmationState) {
                    ConfirmationState.Confirmed -> analyticsManager?.track(ClickEvent.BankDetailsConfirmation.confirmedPrimaryClick())
                    is ConfirmationState.Items -> analyticsManager?.track(ClickEvent.BankDetailsConfirmation.itemsPrimaryClick())
                    ConfirmationState.Error -> analyticsManager?.track(ClickEvent.BankDetailsConfirmation.errorPrimaryClick())
                }
                vm.navigateToNextStep()
            },
            onSecondaryClick = {
                when (vm.getState().value.confirmationState) {
                    ConfirmationState.Confirmed -> analyticsManager?.track(ClickEvent.BankDetailsConfirmation.confirmedSecondaryClick())
                    is ConfirmationState.Items -> analyticsManager?.track(ClickEvent.BankDetailsConfirmation.itemsSecondaryClick())
                    // The secondary action is the copy link, which ConfirmationContent hides in
                    // the Error state; if this branch is reached, submit still runs.
                    ConfirmationState.Error -> {
                        // nothing is tracked for this state
                    }
                }
                vm.submit()
            },
        )
    }

    /**
     * Each read of this property asks the view model to go back, then returns NoPropagation so the
     * event is not passed on.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.navigateBack()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * Builds the style with MessageDialogBuilder: first button hidden, second shown, with the
     * back-button help text.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setShowFirstButton(false)
            .setShowSecondButton(true)
            .setTextRes(R.string.back_button_help_text)
            .build(navigationContext)
    }
}
