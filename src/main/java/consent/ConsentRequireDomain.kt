package consent

/**
 * Same fields as ContractConsentContext, yet kept as a separate type.
 */
internal data class ConsentRequireDomain(
	val contractId: String,
	val type: TransferTarget,
)
