/*
 * Declares Room queries for IxdaFenEntity rows keyed by housing declaration, plus lookups by id as
 * a one-shot read or an observed flow.
 */
package ixdafen

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface IxdaFenDao {
    /**
     * REPLACE overwrites a row whose id already exists instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(children: List<IxdaFenEntity>)

    @Query(
        """
        DELETE FROM IxdaFenEntity
        WHERE housingDeclarationId=:contractId
    """
    )
    fun deleteByContractId(contractId: String)

    @Query(
        """
        SELECT * FROM IxdaFenEntity
        WHERE housingDeclarationId=:contractId
    """
    )
    fun observeByContractId(contractId: String): Flow<List<IxdaFenEntity>>

    @Query(
        """
        SELECT * FROM IxdaFenEntity
        WHERE id=:id
    """
    )
    /**
     * The return type is non-null, so an id with no row throws rather than returning null.
     */
    suspend fun getById(id: Long): IxdaFenEntity

    @Query(
        """
        SELECT * FROM IxdaFenEntity
        WHERE id=:id
    """
    )
    fun observeById(id: Long): Flow<IxdaFenEntity?>
}
