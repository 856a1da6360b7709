/*
 * Declares the Room access for assistance rows: a lookup by contract id that yields at most one
 * assistance-plus-contract result, an insert that replaces on key conflict, and a wipe of the
 * whole table.
 */
package app.assistance6

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import assistance5.AssistanceContract
import assistance5.AssistanceEntity

@Dao
interface AssistanceDao {

    @Query("SELECT * FROM assistanceentity WHERE contractId = :contractId LIMIT 1")
    suspend fun findByContractId(contractId: String): AssistanceContract?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(assistanceEntity: AssistanceEntity)

    @Query("DELETE FROM assistanceentity")
    suspend fun deleteAll()
}
