/*
 * Holds one contract's compliance snapshot: remaining days, missing and uploaded proof-file
 * counts, and a stage value. The total is derived on each read rather than stored.
 */
package compliance2

/**
 * Compliance status of one contract with its proof-files counts.
 */
data class ContractComplianceStatus(
    val contractId: String,
    val contractLabel: String,
    val remainingDays: Int,
    val missingProofFiles: Int,
    val uploadedProofFiles: Int,
    val proofFilesStatus: ProofFilesStatus,
) {
    /**
     * Recomputed on every access; for example, 2 missing plus 3 uploaded gives 5. Declared in the
     * body, so equals and copy ignore it.
     */
    val totalProofFiles: Int
        get() = missingProofFiles + uploadedProofFiles

    /**
     * Lists only the constructor fields, leaving out the derived total.
     */
    override fun toString(): String =
        "ContractComplianceStatusEntity(contractId=$contractId, contractLabel=$contractLabel, " +
            "remainingDays=$remainingDays, missingProofFiles=$missingProofFiles, " +
            "uploadedProofFiles=$uploadedProofFiles, proofFilesStatus=$proofFilesStatus)"
}
