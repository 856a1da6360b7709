/*
 * Provides reactive compliance views: the full contract list comes from ContractLocalDataSource,
 * while the three proof-status flows all derive from one guarantee DAO flow created at
 * construction.
 */
package local2

import app.contract18.ContractWithDeclaration
import app.database.AppDatabase
import compliance2.ProofFilesStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ComplianceStatusDataSource(
    private val contractLocalDataSource: ContractLocalDataSource,
    appDatabase: AppDatabase,
) {
    private val contractsFlow = appDatabase.getGuaranteeDao().observeAll()

    fun getContracts(): Flow<List<ContractWithDeclaration>> {
        return contractLocalDataSource.observeContractUpdates()
    }

    fun getMissingProofs(): Flow<List<String>> {
        return getContractsWithStatus(ProofFilesStatus.MissingProofs)
    }

    fun getPendingValidation(): Flow<List<String>> {
        return getContractsWithStatus(ProofFilesStatus.PendingValidation)
    }

    fun getAwaitingFinalDocuments(): Flow<List<String>> {
        return getContractsWithStatus(ProofFilesStatus.AwaitingFinalDocuments)
    }

    /**
     * Each emission keeps only entries whose proofFilesStatus equals status exactly and maps them
     * to their contract ids; an empty table emits an empty list rather than nothing.
     */
    private fun getContractsWithStatus(status: ProofFilesStatus): Flow<List<String>> {
        return contractsFlow.map { contracts ->
            contracts.filter { it.proofFilesStatus == status }.map { it.contractId }
        }
    }

}
