/*
 * Pairs a contract card with its checked flag in the selection list.
 */
package talvoro

import app.contract.list2.ContractCardViewData

data class CheckableContractViewData(
    val isChecked: Boolean,
    val contractCardViewData: ContractCardViewData
)
