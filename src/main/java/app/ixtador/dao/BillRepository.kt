/*
 * Declares storage operations for unpaid bills, their lines and contracts: suspend functions do
 * one-shot reads, saves and deletions, while the two Flow functions let callers watch contracts
 * and the unpaid state over time.
 */
package app.ixtador.dao

import app.obrirex.IxtaDorEntity
import app.obrirex.IxtaDorLineEntity
import app.obrirex.IxtaDorWithDetails
import kotlinx.coroutines.flow.Flow

interface BillRepository {

    suspend fun hasPendingBills(): Boolean

    fun observeContracts(): Flow<List<IxtaDorWithDetails>>

    suspend fun saveUnpaidBills(unpaidBills: List<IxtaDorEntity>)

    suspend fun deleteBills(contractId: String, ids: List<String>)
    suspend fun clearContractBills(contractId: String)

    fun observeUnpaidState(): Flow<Boolean>

    suspend fun saveIxtaDorLines(unpaidBillsLines: List<IxtaDorLineEntity>)

    /**
     * The nullable return leaves room for an id that matches no stored contract.
     */
    suspend fun getContract(contractId: String): IxtaDorWithDetails?

    suspend fun deleteContracts(contractIds: List<String>)

    suspend fun clear()
}
