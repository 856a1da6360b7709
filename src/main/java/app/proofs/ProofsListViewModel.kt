/*
 * Keeps the proofs list screen's state in one StateFlow with two writers. The first is a header
 * flow from the compliance repository, picked by the filter's contract. The second is a one-time
 * check on the IO dispatcher that may open the report help sheet. The sheet goes from AskHelp to
 * Help to closed through onSheetAnswered, and every change passes through showSheet. Both writers
 * use update on separate fields, so a header never wipes an open sheet, and an open sheet never
 * wipes a header.
 */
package app.proofs

import app.common.viewmodel.LifecycleAwareBase
import app.repository.ContractsComplianceStatusRepository
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.wallet.proofs.ContractFilter
import app.wallet.proofs.ProofsFilter
import app.wallet.proofs.ProofsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import proofs.data.ProofsManager
import proofs.report.helper.ProofsListInformationReportHelper

/**
 * The proofs list screen's own state: the compliance header of the contracts that the filter
 * selects, and the information report help, offered once (AskHelp, then Help on request).
 */
class ProofsListViewModel(
    private val proofsFilter: ProofsFilter,
    private val proofsManager: ProofsManager,
    private val complianceRepository: ContractsComplianceStatusRepository,
    private val tracker: ProofsTracker,
    private val navigation: ProofsNavigationListener,
) : LifecycleAwareBase() {

    private val reportHelper = ProofsListInformationReportHelper(proofsManager)

    /**
     * Both fields start null: no header and no sheet is shown until the flows below emit.
     */
    private val mutableState = MutableStateFlow(
        ProofsListViewState(headerViewData = null, bottomSheetLayoutViewData = null)
    )
    val state: StateFlow<ProofsListViewState> = mutableState

    init {
        // One contract shows its own status; all contracts show only the missing proofs summary.
        val headers = when (val contract = proofsFilter.contract) {
            // The when is exhaustive over ContractFilter. A OneContract whose status is null maps
            // to a null header, which clears the header field and is not tracked.
            ContractFilter.AllContracts -> complianceRepository.getContractList()
                .map { ProofsListHeaderMapper.findMissingProofsHeader(it) }
            is ContractFilter.OneContract -> complianceRepository.getContract(contract.contractId)
                .map { status -> status?.let { ProofsListHeaderMapper.mapContractToHeader(it) } }
        }
        headers
            .onEach { header ->
                header?.let { tracker.trackProofsState(it) }
                // update copies the current value, so a header arriving while the sheet is open
                // keeps bottomSheetLayoutViewData as it was.
                mutableState.update { it.copy(headerViewData = header) }
            }
            .launchIn(scope)

        // Runs once per view model, off the main thread. showSheet may therefore update the state
        // from IO, which MutableStateFlow.update allows.
        scope.launch(Dispatchers.IO) {
            if (reportHelper.shouldShowInformationReportHelp()) {
                showSheet(ProofsReportAction.AskHelp)
            }
        }
    }

    /**
     * A shown sheet is tracked as a view. Closing (null) tracks nothing and calls clearLocalData,
     * whatever answer led there. The state field is set last in every case.
     */
    private fun showSheet(action: ProofsReportAction?) {
        when (action) {
            ProofsReportAction.AskHelp -> tracker.track(TrackerView.COMPLIANCE_INFORMATION_REPORT_ASK_HELP)
            ProofsReportAction.Help -> tracker.track(TrackerView.COMPLIANCE_INFORMATION_REPORT_HELP)
            null -> proofsManager.clearLocalData()
        }
        mutableState.update { it.copy(bottomSheetLayoutViewData = action) }
    }

    /**
     * Continue on the ask-help sheet opens the help; any other answer, or a dismissed sheet,
     * closes it for good.
     */
    fun onSheetAnswered(accepted: Boolean) {
        // Worked cases: AskHelp with accepted true tracks the need-help click and opens Help. Help
        // with accepted false closes the sheet with no click event. With no sheet open, the answer
        // is ignored.
        when (mutableState.value.bottomSheetLayoutViewData) {
            ProofsReportAction.AskHelp -> if (accepted) {
                tracker.track(ClickEvent.COMPLIANCE_INFORMATION_REPORT_ASK_HELP_NEED_HELP)
                showSheet(ProofsReportAction.Help)
            } else {
                showSheet(null)
            }

            ProofsReportAction.Help -> {
                if (accepted) tracker.track(ClickEvent.COMPLIANCE_INFORMATION_REPORT_HELP_HELPFUL)
                showSheet(null)
            }

            null -> Unit
        }
    }

    fun onHelpLinkSelected(link: HelpLink) {
        // The link's trackingValue rides along as the click event's value.
        tracker.track(ClickEvent.COMPLIANCE_INFORMATION_REPORT_HELP_LINK.withValue(link.trackingValue))
    }

    fun onBack() {
        // Passes itself so the listener knows which screen asked to leave.
        navigation.onNavigate(this)
    }
}
