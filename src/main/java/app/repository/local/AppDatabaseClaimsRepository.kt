/*
 * Exposes claims as a flow taken straight from the subscription DAO's observeContracts query.
 */
package app.repository.local

import app.database.AppDatabase
import app.obrirex.IxtaDorWithDetails
import kotlinx.coroutines.flow.Flow

class AppDatabaseClaimsRepository(
    private val appDatabase: AppDatabase
) : ClaimsRepository {

    override fun observeClaims(): Flow<List<IxtaDorWithDetails>> {
        return appDatabase.getSubscriptionDao().observeContracts()
    }
}
