/*
 * Defines what an unpaid bills view model exposes: dialog state as a flow, a contract click
 * handler and closing.
 */
package ui.unpaidbills

import app.common.viewmodel.LifecycleAwareBase
import app.unpaid.viewstate.UnpaidBillsDialogViewState
import kotlinx.coroutines.flow.StateFlow

abstract class UnpaidBillsViewModelBase : LifecycleAwareBase() {
    abstract fun onContractClick(id: String)
    abstract val uiState: StateFlow<UnpaidBillsDialogViewState>
    abstract fun close()
}
