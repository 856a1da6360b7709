/*
 * Declares Room queries for service availability rows. The Flow reads are ordered by day of week,
 * then start time, and emit again when the table changes. The suspending Now variants return one
 * unordered snapshot. replaceAvailabilities runs deleteAll and insertAvailabilities in one
 * transaction, so observers never see the emptied table between them.
 */
package app.availability

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import serviceavailability.ServiceAvailabilityEntity as ServiceAvailability

@Dao
interface ServiceAvailabilityDao {
    @Query("SELECT * FROM ServiceAvailabilityEntity ORDER BY dayOfWeek, startTime")
    fun getAllAvailabilities(): Flow<List<ServiceAvailability>>

    @Query("SELECT * FROM ServiceAvailabilityEntity WHERE contractId = :contractId ORDER BY dayOfWeek, startTime")
    fun getAvailabilitiesByContract(contractId: String): Flow<List<ServiceAvailability>>

    @Query("SELECT * FROM ServiceAvailabilityEntity --ORDER BY dayOfWeek, startTime")
    suspend fun getAllAvailabilitiesNow(): List<ServiceAvailability>

    /**
     * The ORDER BY is commented out, so callers must sort this list themselves if order matters.
     */
    @Query("SELECT * FROM ServiceAvailabilityEntity WHERE contractId = :contractId --ORDER BY dayOfWeek, startTime")
    suspend fun getAvailabilitiesForContractNow(contractId: String): List<ServiceAvailability>

    /**
     * REPLACE overwrites rows whose keys already exist, so duplicate keys in the list keep the
     * last one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAvailabilities(serviceAvailabilityEntities: List<ServiceAvailability>)

    @Query("DELETE FROM ServiceAvailabilityEntity")
    suspend fun deleteAll()

    // Clears the table and inserts the given rows in one transaction
    @Transaction
    suspend fun replaceAvailabilities(serviceAvailabilityEntities: List<ServiceAvailability>) {
        // The delete must run first. In the other order, it would wipe out the rows just inserted.
        deleteAll()
        insertAvailabilities(serviceAvailabilityEntities)
    }
}
