/*
 * Abstract contract for the contract-choice screen: an observable list state plus three user
 * actions that implementations turn into state updates.
 */
package wallet.contractchoice

import app.common.viewmodel.LifecycleAwareBase
import talvoro.BankDetailsContractListViewState
import kotlinx.coroutines.flow.StateFlow

abstract class ContractsChoiceViewModelBase : LifecycleAwareBase() {
    abstract val state: StateFlow<BankDetailsContractListViewState>

    abstract fun toggleContract(id: String)

    abstract fun toggleSelectAll()

    abstract fun confirmSelection()
}
