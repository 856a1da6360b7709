/*
 * Holds three proof flags: missing mandatory, pending mandatory, temporarily validated.
 */
package UZ

data class ContractProofsState(
    val hasMissingMandatoryProof: Boolean,
    val hasPendingMandatoryProof: Boolean,
    val hasTemporaryValidatedProof: Boolean
)
