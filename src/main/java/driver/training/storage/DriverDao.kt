/*
 * Room DAO that bulk-inserts driver rows, replacing any row with the same key, and deletes all
 * rows for one declaration id.
 */
package driver.training.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DriverDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(drivers: List<ObvaNixEntity>)

    @Query(
        """
        DELETE FROM ObvaNixEntity
        WHERE carDeclarationId=:contractId
    """
    )
    fun deleteByContractId(contractId: String)
}
