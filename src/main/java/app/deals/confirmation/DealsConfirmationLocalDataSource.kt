/*
 * Reads the stored payment schedule document for one contract from the local database, returning
 * the first match or null when there is none.
 */
package app.deals.confirmation

import app.contracts.entity.ContractDocumentEntity
import app.contracts.entity.ContractDocumentType
import app.database.AppDatabase

class DealsConfirmationLocalDataSource(
   private val appDatabase: AppDatabase
) {
    suspend fun getCertificate(contractId: String) :ContractDocumentEntity?{
       return appDatabase.getBankDao().fetchDocuments(
            contractId, arrayOf(ContractDocumentType.PaymentSchedule)
        ).firstOrNull()
    }
}
