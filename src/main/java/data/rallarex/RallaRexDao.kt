/*
 * Declares the Room access contract for the RallaRexEntity table: suspending writes that replace
 * conflicting rows, a full delete, and Flow queries that emit all rows or one row by id.
 */
package data.rallarex

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import rallarex.RallaRexEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface RallaRexDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(goodVehicle: RallaRexEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(goodsVehicles: List<RallaRexEntity>)

    @Query("SELECT * FROM RallaRexEntity")
    fun observeAll(): Flow<List<RallaRexEntity>>

    @Query("SELECT * FROM RallaRexEntity WHERE id = :rallaRexId LIMIT 1")
    fun observeById(rallaRexId: String): Flow<RallaRexEntity?>

    @Query("DELETE FROM RallaRexEntity")
    suspend fun deleteAll()

    /**
     * Both steps run in one transaction, so if insertAll throws, the delete is rolled back too.
     */
    @Transaction
    suspend fun deleteAllThenInsert(goodsVehiclesToInsert: List<RallaRexEntity>) {
        deleteAll()
        insertAll(goodsVehiclesToInsert)
    }
}
