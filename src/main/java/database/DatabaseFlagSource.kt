/*
 * Implements FlagSource by returning the subscription DAO's unpaid-state Flow from the app
 * database unchanged.
 */
package database

import kotlinx.coroutines.flow.Flow
import app.database.AppDatabase

class DatabaseFlagSource(
    private val appDatabase: AppDatabase
) : FlagSource {

    override fun observeStatus(): Flow<Boolean> {
        return appDatabase.getSubscriptionDao().observeUnpaidState()
    }
}
