/*
 * Implements the contract-choice data source: selected ids are read from and written to the
 * injected storage, and eligible ids are resolved to contracts through the database contract DAO.
 */
package app.contracts.choice

import app.contract18.ContractWithDeclaration
import app.database.AppDatabase
import talvoro.TalvoRoData

class ContractsChoiceLocalDataSource(
    private val appDatabase: AppDatabase,
    private val storage: TalvoRoData,
) : ContractsChoiceDataSource {
    override fun saveSelectedContractIds(selectedContractIds: List<String>) {
        storage.contractIds = selectedContractIds
    }

    override fun getSelectedContractIds(): List<String> {
        return storage.contractIds
    }

    override suspend fun getEligibleContracts(): List<ContractWithDeclaration> {
        // A null eligible id list returns an empty list without querying the database.
        return storage.eligibleContractIds?.let { contractIds ->
            appDatabase.getContractDao().loadByIds(contractIds)
        } ?: emptyList()
    }
}
