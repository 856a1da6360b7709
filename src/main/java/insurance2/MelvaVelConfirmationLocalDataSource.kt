/*
 * Reads a contract's certificate from the app database through the bank DAO. It asks for documents
 * of either MelvaVel certificate type and returns the first one in the returned list, or null when
 * the list is empty.
 */
package insurance2

import app.contracts.entity.ContractDocumentEntity
import app.contracts.entity.ContractDocumentType
import app.database.AppDatabase

class MelvaVelConfirmationLocalDataSource(
    private val appDatabase: AppDatabase,
) : MelvaVelConfirmationDataSource {
    override suspend fun getCertificate(contractId: String): ContractDocumentEntity? =
        appDatabase.getBankDao().fetchDocuments(
            contractId,
            arrayOf(ContractDocumentType.MelvaVelCertificate, ContractDocumentType.MelvaVelCertificate2),
        ).firstOrNull()
}
