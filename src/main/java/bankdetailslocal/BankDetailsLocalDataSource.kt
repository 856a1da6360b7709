package bankdetailslocal

import app.contract18.ContractWithDeclaration
import app.database.AppDatabase

/**
 * The stored contracts whose bank details the summary shows.
 */
class BankDetailsLocalDataSource(private val appDatabase: AppDatabase) {

    suspend fun getContracts(contractIds: List<String>): List<ContractWithDeclaration> =
        appDatabase.getContractDao().loadByIds(contractIds)
}
