package contract.termination.summary.state

import app.contract.list2.ContractCardViewData
import viewstate.SectionTitleData

/**
 * The termination summary: the contract's card and the termination date section, each absent
 * until known.
 */
data class SummaryViewState(
    val isLoading: Boolean,
    val contractCard: ContractCardViewData?,
    val titleData: SectionTitleData?,
)
