package app.contract16

import app.contract18.ContractWithDeclaration
import app.database.AppDatabase
import compliance2.ProofFilesStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import local2.ContractLocalDataSource

/**
 * Each method hands back a live Flow, so collectors get new values whenever the underlying data
 * changes.
 */
class ContractRepository(
    private val localDataSource: ContractLocalDataSource,
    private val database: AppDatabase,
) {

    fun observeContract(contractId: String): Flow<ContractWithDeclaration?> {
        return localDataSource.observeContract(contractId)
    }

    fun hasValidatedProof(contractId: String): Flow<Boolean> {
        return database.getGuaranteeDao().hasContract(contractId)
    }

    fun hasProof(contractId: String): Flow<Boolean> = database.getGuaranteeDao().hasProof(contractId)

    /**
     * Emits false when no compliance status is stored, and true only while proof files are
     * AwaitingFinalDocuments.
     */
    fun hasTemporaryValidatedProof(contractId: String): Flow<Boolean> {
        return database.getComplianceStatusDao().observeComplianceStatus(contractId)
            .map { status ->
                status?.proofFilesStatus == ProofFilesStatus.AwaitingFinalDocuments
            }
    }
}
