/*
 * Screen events the contract-management UI sends to its handler, plus the read-only state it
 * observes. In the implementation shown, clearAction dismisses any open dialog.
 */
package contract.management2

import contract.management.ContractAction
import contract.management.ContractManagementViewState
import kotlinx.coroutines.flow.StateFlow

interface ContractManagementEvents {
    val state: StateFlow<ContractManagementViewState>
    fun onBackPressed()
    fun onPrimaryAction()
    fun onHelpClicked()
    fun onActionClicked(contractManagementActionType: ContractAction)
    fun clearAction()
}
