package consent

/**
 * Pairs a contract id with its transfer target for consent handling.
 */
internal data class ContractConsentContext(
	val contractId: String,
	val type: TransferTarget,
)
