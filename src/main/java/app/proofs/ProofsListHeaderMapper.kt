/*
 * Converts contract compliance status into header states, either for one contract or as a summary
 * of the most urgent missing-proofs contract in a list.
 */
package app.proofs

import compliance2.ContractComplianceStatus
import compliance2.ProofFilesStatus

object ProofsListHeaderMapper {
    /**
     * The when has no else branch, so adding a ProofFilesStatus value breaks compilation here
     * until it is mapped.
     */
    fun mapContractToHeader(contract: ContractComplianceStatus): ProofsListHeaderData {
        return when (contract.proofFilesStatus) {
            ProofFilesStatus.Done -> ProofsListHeaderData.Validated
            ProofFilesStatus.AwaitingFinalDocuments -> ProofsListHeaderData.TemporaryValidated
            ProofFilesStatus.PendingValidation -> ProofsListHeaderData.Checking
            ProofFilesStatus.MissingProofs -> ProofsListHeaderData.Missing(
                contract.remainingDays,
                contract.uploadedProofFiles,
                contract.totalProofFiles
            )
        }
    }

    /**
     * Keeps the smallest remainingDays among missing-proofs contracts; for example, 12 and 5 give
     * 5. Returns null if no contract is missing proofs, and leaves the per-contract counts null.
     */
    fun findMissingProofsHeader(contracts: List<ContractComplianceStatus>): ProofsListHeaderData? {
        val remainingDays = contracts
            .filter { it.proofFilesStatus == ProofFilesStatus.MissingProofs }
            .map { it.remainingDays }
            .minOrNull() ?: return null
        return ProofsListHeaderData.Missing(remainingDays, null, null)
    }
}
