/*
 * Display data made of an optional contract card, a reference, an id and a TransferTarget.
 */
package consent

import app.contract.list2.ContractCardViewData

data class ContractConsentRequiredViewData(
	val card: ContractCardViewData?,
	val contractReference: String,
	val contractId: String,
	val type: TransferTarget
)
