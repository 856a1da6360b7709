/*
 * Room operations on the options table: deleting the rows of one declaration, and inserting one
 * row or a list of rows.
 */
package app.quavinix.options

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface QuaviNixOptionsDao {

    /**
     * Matches rows by carDeclarationId; if no rows match, nothing is deleted.
     */
    @Query(
        """
        DELETE FROM QuaviNixOptionsEntity
        WHERE carDeclarationId=:contractId
    """
    )
    fun deleteByContractId(contractId: String)

    @Insert(entity = QuaviNixOptionsEntity::class)
    fun insert(options: QuaviNixOptionsEntity)

    @Insert(entity = QuaviNixOptionsEntity::class)
    fun insertAll(options: List<QuaviNixOptionsEntity>)
}
