/*
 * Declares the Room operations on the ContractComplianceStatusEntity table: clear every row,
 * insert-or-update a list, and flows that emit either the whole table or the one row for a
 * contract id.
 */
package contract.compliance

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import compliance2.ContractComplianceStatus
import kotlinx.coroutines.flow.Flow

@Dao
interface ContractComplianceStatusDao {
    @Query("DELETE FROM ContractComplianceStatusEntity")
    suspend fun deleteAll()

    @Upsert
    suspend fun upsertAll(contractComplianceStatusEntities: List<ContractComplianceStatus>)

    @Query("SELECT * FROM ContractComplianceStatusEntity")
    fun observeAll(): Flow<List<ContractComplianceStatus>>

    /**
     * Emits null while no row has the given contractId.
     */
    @Query("SELECT * FROM ContractComplianceStatusEntity WHERE contractId = :contractId LIMIT 1")
    fun observeByContractId(contractId: String): Flow<ContractComplianceStatus?>
}
