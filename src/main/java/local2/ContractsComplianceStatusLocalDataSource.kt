/*
 * Reads and replaces stored contract compliance statuses through the database's guarantee DAO;
 * both observe methods return the DAO's Flows.
 */
package local2

import app.database.AppDatabase
import compliance2.ContractComplianceStatus
import kotlinx.coroutines.flow.Flow

class ContractsComplianceStatusLocalDataSource(private val appDatabase: AppDatabase) {
    fun observeAll(): Flow<List<ContractComplianceStatus>> =
            appDatabase.getGuaranteeDao().observeAll()

    fun observeByContractId(contractId: String): Flow<ContractComplianceStatus?> =
            appDatabase.getGuaranteeDao().observeByContractId(contractId)

    suspend fun updateAll(statuses: List<ContractComplianceStatus>) {
        // Delete runs before upsert inside one runSuspend block, so old statuses are gone before
        // the list is written, and an empty list leaves no statuses.
        appDatabase.runSuspend {
            appDatabase.getGuaranteeDao().run {
                deleteAll()
                upsertAll(statuses)
            }
        }
    }
}
