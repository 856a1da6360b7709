/*
 * Implements the repository by inserting the given contract documents through the bank DAO, inside
 * the database's suspending runSuspend block.
 */
package contract.documents2

import app.contracts.entity.ContractDocumentEntity
import app.database.AppDatabase

class ContractDocumentsLocalDataSource(
    private val appDatabase: AppDatabase
) : ContractDocumentsRepository {
    override suspend fun saveDocuments(contractId: String, documents: List<ContractDocumentEntity>) {
        appDatabase.runSuspend {
            appDatabase.getBankDao().insertDocuments(documents)
        }
    }
}
