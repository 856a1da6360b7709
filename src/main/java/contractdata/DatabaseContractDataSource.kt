/*
 * Implements the contract stream by delegating straight to the customer DAO query for that
 * contract id, adding no mapping or caching.
 */
package contractdata

import app.database.AppDatabase
import ixdafen.IxdaFenEntity
import kotlinx.coroutines.flow.Flow

class DatabaseContractDataSource(
    private val appDatabase: AppDatabase,
) : ContractDataSource {
    override fun observeContracts(contractId: String): Flow<List<IxdaFenEntity>> =
        appDatabase.getCustomerDao().observeByContractId(contractId)
}
