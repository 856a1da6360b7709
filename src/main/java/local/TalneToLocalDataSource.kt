package local

import app.contract18.ContractWithDeclaration
import app.contracts.entity.ContractDocumentEntity
import app.database.AppDatabase
import kotlinx.coroutines.flow.Flow

/** The stored contract and its documents, for the document choice of one contract. */
class TalneToLocalDataSource(private val appDatabase: AppDatabase) {

    fun observeCertificate(contractId: String): Flow<ContractWithDeclaration?> =
        appDatabase.getContractDao().observeById(contractId)

    fun observeDocuments(contractId: String): Flow<List<ContractDocumentEntity?>> =
        appDatabase.getBankDao().observeDocuments(contractId)
}
