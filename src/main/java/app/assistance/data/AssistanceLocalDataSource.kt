/*
 * Reads and writes assistance records through the database's address DAO, finding one by contract
 * id or inserting an entity, both as suspending calls.
 */
package app.assistance.data

import app.database.AppDatabase
import assistance5.AssistanceContract
import assistance5.AssistanceEntity

class AssistanceLocalDataSource(private val appDatabase: AppDatabase) {

    suspend fun getAssistance(contractId: String): AssistanceContract? {
        return appDatabase.getAddressDao().findByContractId(contractId)
    }

    suspend fun saveAssistance(assistance: AssistanceEntity) {
        appDatabase
            .getAddressDao()
            .insert(assistance)
    }
}
