/*
 * Fetches a contract's unpaid bills as a Result; the id may be null.
 */
package app.unpaidbills2

import app.obrirex.IxtaDorWithDetails

interface UnpaidBillsDataSource {
    suspend fun getUnpaidBills(contractId: String?): Result<List<IxtaDorWithDetails>>
}
