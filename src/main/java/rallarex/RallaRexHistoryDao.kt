package rallarex

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * The inspection history of the vehicles stored by RallaRexDao; each row belongs to one vehicle
 * and goes with it.
 */
@Dao
interface RallaRexHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(history: List<RallaRexHistoryEntity>)

    @Query("SELECT * FROM RallaRexHistoryEntity WHERE rallaRexId = :rallaRexId")
    fun observeByRallaRexId(rallaRexId: String): Flow<List<RallaRexHistoryEntity>>
}
