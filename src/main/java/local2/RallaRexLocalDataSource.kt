/*
 * Stores vehicles and their history entries, using the sync DAO for vehicles and the account DAO
 * for history. replaceAll swaps the whole vehicle set and adds every history list. insertOrUpdate
 * writes one vehicle with its history. The observe methods expose Flows looked up by vehicle id.
 */
package local2

import app.database.AppDatabase
import rallarex.RallaRexEntity
import rallarex.RallaRexHistoryEntity
import rallarex.RallaRexWithHistory
import kotlinx.coroutines.flow.Flow

class RallaRexLocalDataSource(private val appDatabase: AppDatabase) {
    suspend fun replaceAll(rallaRexWithHistoryList: List<RallaRexWithHistory>) {
        // Entries whose vehicle is null are dropped here, but their history is still inserted
        // below.
        val good = rallaRexWithHistoryList.mapNotNull { it.vehicle }
        val document = rallaRexWithHistoryList.map { it.history }.flatten()
        appDatabase.run {
            runSuspend {
                // Vehicles are deleted and then inserted, while history rows are only inserted and
                // never cleared by this method.
                getSyncDao().deleteAllThenInsert(good)
                getAccountDao().insertAll(document)
            }
        }
    }

    fun observeAllGoods(): Flow<List<RallaRexEntity>> = appDatabase.getSyncDao().observeAll()

    fun observeGood(goodId: String): Flow<RallaRexEntity?> =
            appDatabase.getSyncDao().observeById(goodId)

    fun observeHistory(goodId: String): Flow<List<RallaRexHistoryEntity>> =
            appDatabase.getAccountDao().observeByRallaRexId(goodId)

    suspend fun insertOrUpdate(goodVehicleWithHistory: RallaRexWithHistory) {
        appDatabase.run {
            runSuspend {
                // When the vehicle is null, only its history is written.
                goodVehicleWithHistory.vehicle?.let { rallaRexEntity ->
                    getSyncDao().insert(rallaRexEntity)
                }
                getAccountDao().insertAll(goodVehicleWithHistory.history)
            }
        }
    }
}
