/*
 * Serves the documents of one claim from the app database by returning the payment DAO's flow as
 * is, with no mapping or filtering.
 */
package app.claimdata

import app.claim.entity.ClaimDocumentEntity
import app.database.AppDatabase
import kotlinx.coroutines.flow.Flow

class ClaimLocalDataSource(private val appDatabase: AppDatabase) : ClaimDataSource {
    override fun observeClaims(claimId: String): Flow<List<ClaimDocumentEntity>> {
        // Reads through the database DAO's documents-by-claim-id query.
        return appDatabase.getPaymentDao().observeDocuments(claimId)
    }
}
