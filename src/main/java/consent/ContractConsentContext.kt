/*
 * Pairs a contract id with a TransferTarget, the same shape as ConsentRequireDomain.
 */
package consent

data class ContractConsentContext(
	val contractId: String,
	val type: TransferTarget,
)
