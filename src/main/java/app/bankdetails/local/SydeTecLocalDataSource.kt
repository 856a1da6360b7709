package app.bankdetails.local

import app.database.AppDatabase
import app.wallet.sydetec.SydeTecStorages

/**
 * The flow's storages, and the contracts whose bank details it can update, read from the database.
 */
class SydeTecLocalDataSource(
    private val appDatabase: AppDatabase,
    private val storages: SydeTecStorages
) {

    fun getStorages(): SydeTecStorages = storages

    fun hasEligibleContractIds(): Boolean = storages.bankDetailsContracts.eligibleContractIds != null

    fun saveEligibleContractIds(contractIds: List<String>) {
        storages.bankDetailsContracts.eligibleContractIds = contractIds
    }

    suspend fun getAllActiveContracts(): List<String> =
        appDatabase.getContractDao().loadAllNotTerminated().map { it.contract.contractId }

    suspend fun getCandidateContracts(): List<String> = getAllActiveContracts()
}
