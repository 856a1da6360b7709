/*
 * Output of mapToViewData: the amount, the contract card, and flags for the IBAN update and info
 * panel.
 */
package regularization

import app.contract.list2.ContractCardViewData

data class RegularizationSuccessViewData(
    val amount: Double,
    val contractCardViewData: ContractCardViewData,
    val showIbanUpdate: Boolean,
    val showInfoPanel: Boolean
)
