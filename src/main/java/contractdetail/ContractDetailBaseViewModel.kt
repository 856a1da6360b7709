/*
 * Defines what a contract detail screen model must offer: a read-only view state flow plus one
 * handler for each user event, such as popups, retry, errors and back. It builds on
 * LifecycleAwareBase, which supplies the scope that implementations launch their work in.
 */
package contractdetail

import app.common.viewmodel.LifecycleAwareBase
import app.contract.model.ContractBottomAction
import app.contract.model.ContractDetailAction
import app.contract.model.ContractDetailOption
import app.contract.model.ContractDetailViewState
import kotlinx.coroutines.flow.StateFlow

abstract class ContractDetailBaseViewModel : LifecycleAwareBase() {
    /**
     * Callers only read this state, and the implementation is what changes it.
     */
    abstract val uiState: StateFlow<ContractDetailViewState>

    abstract fun dismissPopup()
    abstract fun onAction(actionType: ContractDetailAction)
    abstract fun onContractBottomAction(contractBottomAction: ContractBottomAction)
    abstract fun onContractTypeClick()
    abstract fun onOptionSelected(optionType: ContractDetailOption)
    abstract fun onCleared()
    abstract fun onRetry()
    abstract fun clearErrors()
    abstract fun resetContractDetail()
    abstract fun onBackPressed()
}
