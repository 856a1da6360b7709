/*
 * Renders a Compose list of contracts with per-contract and select-all toggles plus a confirm
 * action, backed by a ContractsChoiceViewModelBase whose state flow drives the page. The view
 * model and tracker are only set through FACTORY.create, so that is the required way to build the
 * fragment. Each user callback first sends a tracking event and then hands the action to the view
 * model.
 */
package app.bank.contracts

import analytics.EventHandler
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.housing2.AnalyticsParam
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import talvoro.MultipleSelectionAction
import ui.fragment.BaseFragment
import wallet.contractchoice.ContractsChoiceViewModelBase

class ContractsChoiceFragment : BaseFragment() {

    private var viewModel: ContractsChoiceViewModelBase? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // Without create the view model is null and the composable emits no UI at all.
        val viewModel = viewModel ?: return

        // Keyed on Unit, the page view is tracked once when this content enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.bankDetailsPage)
        }

        val viewState by viewModel.state.collectAsState()

        // For select-all, isChecked is true only when the action currently offered is SelectAll.
        ContractListPage(
            viewState = viewState,
            onToggleSelectionClick = { contractId ->
                val contract = viewState.contractViewDataList.find {
                    // If no contract matches the id, contract is null and the null-safe comparison
                    // yields false; an unchecked contract yields true.
                    it.contractCardViewData.contractId == contractId
                }
                // The tracked value is the state the contract is switched to
                val isChecked = contract?.isChecked == false
                tracker?.track(
                    ClickEvent.toggle(isChecked),
                    AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Value, "individual"),
                )
                viewModel.toggleContract(contractId)
            },
            onMultipleSelectionClick = {
                val isChecked = viewState.multipleSelectionAction ==
                    MultipleSelectionAction.SelectAll
                tracker?.track(
                    ClickEvent.toggle(isChecked),
                    AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Value, "all"),
                )
                viewModel.toggleSelectAll()
            },
            onDismissClick = {
                tracker?.track(ClickEvent.confirmContracts())
                viewModel.confirmSelection()
            },
        )
    }

    companion object FACTORY {
        fun create(viewModel: ContractsChoiceViewModelBase, tracker: EventHandler): ContractsChoiceFragment {
            return ContractsChoiceFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                // The view model is bound to this fragment as lifecycle owner inside create,
                // before the instance is returned.
                viewModel.attachLifecycleOwner(this)
            }
        }
    }
}
