/*
 * Backs contract lookup and deletion with the database's subscription DAO.
 */
package app.contract26

import app.database.AppDatabase
import app.obrirex.IxtaDorWithDetails

class ContractLocalDataSource(
    private val appDatabase: AppDatabase
) : ContractDataSource {

    override suspend fun deleteContract(contractId: String) {
        // Wraps the single id in a one-element list to reuse the batch delete.
        appDatabase.getSubscriptionDao().deleteContracts(listOf(contractId))
    }

    override suspend fun getContract(contractId: String): IxtaDorWithDetails? {
        return appDatabase.getSubscriptionDao().getContract(contractId)
    }
}
