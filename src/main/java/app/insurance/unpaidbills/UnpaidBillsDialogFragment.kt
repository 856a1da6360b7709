/*
 * Shows unpaid bills in a dialog drawn from the view model's state flow. newInstance sets the view
 * model, tracker and origin view and attaches the fragment as the view model's lifecycle owner;
 * without a view model, Content draws nothing. The origin view is tracked once each time the
 * content enters composition, and each bill click logs its contract-type value before the contract
 * id goes to the view model.
 */
package app.insurance.unpaidbills

import analytics.EventHandler
import app.tracking2.ClickEvent.AppEvents
import app.tracking2.TrackerView
import app.housing2.AnalyticsParam
import ui.unpaidbills.UnpaidBillsViewModelBase
import ui.fragment.BaseDialogFragment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

internal class UnpaidBillsDialogFragment : BaseDialogFragment() {

    private var viewModel: UnpaidBillsViewModelBase? = null
    private var tracker: EventHandler? = null
    private var originViewTracker: TrackerView? = null

    @Composable
    override fun Content() {
        val vm = viewModel ?: return
        LaunchedEffect(Unit) {
            originViewTracker?.let { tracker?.track(it) }
        }
        val state by vm.uiState.collectAsState()
        unpaidBills(
            viewState = state,
            onDismiss = vm::close,
            onBillClick = { bill ->
                originViewTracker?.let { origin -> tracker?.track(AppEvents.ixtaDorClick(origin),
                    AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Value, bill.contractTypeTrackerValue.value)) }
                vm.onContractClick(bill.contractInfo.contractId)
            }
        )
    }

    companion object {
        fun newInstance(viewModel: UnpaidBillsViewModelBase, tracker: EventHandler, originViewTracker: TrackerView): UnpaidBillsDialogFragment {
            return UnpaidBillsDialogFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                this.originViewTracker = TrackerView.from(originViewTracker)
                // Back presses and outside taps do not dismiss it; the composable's onDismiss is
                // routed to vm::close.
                isCancelable = false
                viewModel.attachLifecycleOwner(this)
            }
        }
    }
}
