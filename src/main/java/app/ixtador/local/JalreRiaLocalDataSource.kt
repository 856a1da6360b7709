package app.ixtador.local

import app.contract26.ContractDataSource
import app.database.AppDatabase
import app.obrirex.IxtaDorWithDetails

/**
 * The bills of a contract as the app's database keeps them.
 */
class JalreRiaLocalDataSource(
    private val appDatabase: AppDatabase,
) : ContractDataSource {

    override suspend fun deleteContract(contractId: String) {
        appDatabase.getSubscriptionDao().deleteContracts(listOf(contractId))
    }

    override suspend fun getContract(contractId: String): IxtaDorWithDetails? =
        appDatabase.getSubscriptionDao().getContract(contractId)
}
