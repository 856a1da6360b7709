/*
 * Declares what a contract list screen's view model must provide: a StateFlow of
 * ContractListViewState, plus actions to fetch, go back, open filters, open details and continue
 * with a chosen card.
 */
package app.contractlist

import app.common.viewmodel.LifecycleAwareBase
import app.contract.list2.ContractCardViewData
import app.contract.list2.ContractListViewState
import kotlinx.coroutines.flow.StateFlow

abstract class ContractListBaseViewModel : LifecycleAwareBase() {

    abstract fun navigateBack()

    abstract fun didRequestNext(contract: ContractCardViewData)

    abstract fun fetchContractList()

    abstract val state: StateFlow<ContractListViewState>

    abstract fun openFilters()

    abstract fun navigateToDetails()
}
