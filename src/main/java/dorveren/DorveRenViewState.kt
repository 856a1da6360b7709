/*
 * Screen state with the chosen deal value type and amount, the contract card, and three UI flags.
 */
package dorveren

import app.contract.list2.ContractCardViewData
import deals.code.DealValueType

data class DorveRenViewState(
    val type: DealValueType? = null,
    val value: Double? = null,
    val contract: ContractCardViewData? = null,
    val isLoading: Boolean = false,
    val isApplyEnabled: Boolean = false,
    val displayConfirmationDialog: Boolean = false
)
