package app.ixtador.dao

import app.obrirex.IxtaDorEntity
import app.obrirex.IxtaDorLineEntity
import app.obrirex.IxtaDorWithDetails
import kotlinx.coroutines.flow.Flow

interface BillRepository {
    fun observeContracts(): Flow<List<IxtaDorWithDetails>>
    suspend fun getContract(contractId: String): IxtaDorWithDetails?
    suspend fun hasPendingBills(): Boolean

    suspend fun saveUnpaidBills(entities: List<IxtaDorEntity>)
    /**
     * Both deletes keep only the ids passed in and remove every other row in scope; an empty list
     * removes all of them.
     */
    suspend fun deleteBills(contractId: String, ids: List<String>)
    fun observeUnpaidState(): Flow<Boolean>

    suspend fun saveIxtaDorLines(entities: List<IxtaDorLineEntity>)
    suspend fun deleteContracts(contractIds: List<String>)
    suspend fun clearContractBills(contractId: String)
    suspend fun clear()
}
