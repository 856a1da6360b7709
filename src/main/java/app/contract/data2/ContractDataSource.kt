/*
 * Looks up a contract, with its declaration and proofs, by id through the app database's settings
 * DAO.
 */
package app.contract.data2

import app.contract18.ContractWithDeclarationAndProofs
import app.database.AppDatabase

class ContractDataSource(
    private val appDatabase: AppDatabase
) {

    suspend fun fetchContract(contractId: String): ContractWithDeclarationAndProofs? {
        return appDatabase.getSettingsDao().findById(contractId)
    }
}
