/*
 * Holds a contract id together with the TransferTarget it applies to.
 */
package consent

data class ConsentRequireDomain(
	val contractId: String,
	val type: TransferTarget,
)
