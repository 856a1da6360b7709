/*
 * Hosts the choice screen inside a fragment. Its view model and tracker are set only through
 * create. The composable content logs a screen view, renders the view model's reason state, and on
 * a click logs a click event before passing the choice to the view model.
 */
package ui.contract.choice

import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.contract.choice.SubscriptionState
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import cancel.reason.CancelReasonViewModel
import contract.choice.NCBCNewContractChoiceViewState as ContractChoiceViewState
import ui.fragment.BaseFragment

class NewContractChoiceFragment : BaseFragment() {

    private var viewModel: CancelReasonViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // Without a view model nothing is composed, so the screen stays empty.
        val vm = viewModel ?: return
        // Keyed on Unit, the screen-view event fires once each time this content enters
        // composition, not on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(
                TrackerView.newContractChoiceScreen()
            )
        }
        // collectAsState subscribes to the flow, so each new state recomposes the screen.
        val viewState = unwrapViewState(vm.reasonState.collectAsState())
        return ChoiceContent(
            viewState = viewState,
            onChoiceClick = { onChoiceSelected(it) }
        )
    }

    private fun unwrapViewState(state: State<ContractChoiceViewState>) = state.value

    /**
     * The tracking value is chosen per choice: AlreadySubscribed sends "subscribed_already" and
     * NotYetSubscribed sends "subscribed_not_yet".
     */
    private fun onChoiceSelected(choice: SubscriptionState) {
        tracker?.track(
            ClickEvent.newContractChoiceClick().withValue(
                when (choice) {
                    SubscriptionState.AlreadySubscribed -> "subscribed_already"
                    SubscriptionState.NotYetSubscribed -> "subscribed_not_yet"
                }
            )
        )
        viewModel?.onChoiceSelected(choice)
    }

    companion object {
        /**
         * Both fields are assigned right after construction; a null tracker turns off every
         * tracking call.
         */
        fun create(
            viewModel: CancelReasonViewModel,
            tracker: EventHandler?
        ): NewContractChoiceFragment =
            NewContractChoiceFragment()
                .also {
                    it.viewModel = viewModel
                    it.tracker = tracker
                }
    }
}
