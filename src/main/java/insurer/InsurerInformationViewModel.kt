/*
 * Abstract contract for the insurer information screen. Callers push the contract number and the
 * search, reset and confirm actions, and observe the result through uiState.
 */
package insurer

import app.common.viewmodel.LifecycleAwareBase
import app.insurer.InsurerInformationState
import app.subscription.search2.SearchViewContext
import kotlinx.coroutines.flow.StateFlow

abstract class InsurerInformationViewModel : LifecycleAwareBase() {
    abstract fun updateContractNumber(contractNumber: String)
    abstract fun onResult(searchViewContext: SearchViewContext)
    abstract fun onReset()
    abstract fun onConfirm()
    abstract val uiState: StateFlow<InsurerInformationState>
}
