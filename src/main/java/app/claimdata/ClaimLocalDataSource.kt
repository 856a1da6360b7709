package app.claimdata

import app.claim.entity.ClaimEntity
import app.database.AppDatabase
import kotlinx.coroutines.flow.Flow

class ClaimLocalDataSource(private val appDatabase: AppDatabase) : ClaimDataSource {
    override fun observeClaims(claimId: String): Flow<List<ClaimEntity>> {
        // Reads through the database DAO's observe-by-claim-id query.
        return appDatabase.getPaymentDao().observeByClaimId(claimId)
    }
}
