/*
 * Exposes a contract and boolean flags about its proof files as Flows. The contract comes from the
 * local data source. Each flag maps the guarantee DAO's observed row for the contract id, so it
 * emits again whenever that row changes.
 */
package app.contract16

import app.contract18.ContractWithDeclaration
import app.database.AppDatabase
import compliance2.ProofFilesStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import local2.ContractLocalDataSource

class ContractRepository(
    private val localDataSource: ContractLocalDataSource,
    private val database: AppDatabase,
) {

    fun observeContract(contractId: String): Flow<ContractWithDeclaration?> {
        return localDataSource.observeContract(contractId)
    }

    /**
     * Each flag below reads the contract's stored compliance status and emits false when none is
     * stored: missing proofs, proofs pending validation, and proof files AwaitingFinalDocuments.
     */
    fun hasMissingProof(contractId: String): Flow<Boolean> = hasProofFilesStatus(contractId, ProofFilesStatus.MissingProofs)

    fun hasPendingProof(contractId: String): Flow<Boolean> = hasProofFilesStatus(contractId, ProofFilesStatus.PendingValidation)

    fun hasTemporaryValidatedProof(contractId: String): Flow<Boolean> =
        hasProofFilesStatus(contractId, ProofFilesStatus.AwaitingFinalDocuments)

    /**
     * The flag is true only when the stored status equals the given one. So for a single row, at
     * most one of the three public flags is true, and any other status makes all three false.
     */
    private fun hasProofFilesStatus(contractId: String, proofFilesStatus: ProofFilesStatus): Flow<Boolean> {
        return database.getGuaranteeDao().observeByContractId(contractId)
            .map { status ->
                status?.proofFilesStatus == proofFilesStatus
            }
    }
}
