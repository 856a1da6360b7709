/*
 * Room DAO contract for TalsaBexEntity rows: list writes that replace a row on key conflict, a
 * Flow watching one row by id, and a bulk delete by carDeclarationId.
 */
package app.driver.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface TalsaBexDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(drivers: List<TalsaBexEntity>)

    /**
     * A row whose key already exists is replaced; rows absent from the list stay.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun replaceAll(upToDateDrivers: List<TalsaBexEntity>)

    @Query(
        """
        SELECT * FROM TalsaBexEntity
        WHERE id=:id
    """
    )
    /**
     * Emits null while no row has this id, and emits again after later changes.
     */
    fun findById(id: Long): Flow<TalsaBexEntity?>

    @Query(
        """
        DELETE FROM TalsaBexEntity
        WHERE carDeclarationId=:contractId
    """
    )
    fun deleteByContractId(contractId: String)
}
