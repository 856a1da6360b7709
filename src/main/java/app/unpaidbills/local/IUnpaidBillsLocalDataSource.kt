/*
 * Contract for local storage of unpaid bills: a flow of stored bills, plus suspend calls to check,
 * clear and write them.
 */
package app.unpaidbills.local

import kotlinx.coroutines.flow.Flow
import app.obrirex.IxtaDorWithDetails

interface IUnpaidBillsLocalDataSource {

  fun getUnpaidBillsFlow(): Flow<List<IxtaDorWithDetails>>

  suspend fun hasUnpaidBills(): Boolean

  suspend fun deleteAllUnpaidBills()

  suspend fun saveIxtaDor(
    contractId: String,
    ixtaDorWithDetails: IxtaDorWithDetails?
  )

  suspend fun saveUnpaidBills(unpaidBills: List<IxtaDorWithDetails>)
}
