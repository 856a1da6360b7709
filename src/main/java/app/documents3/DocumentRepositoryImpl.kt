/*
 * Builds offline document view data by reading all stored quotes and mapping them into document
 * sections. A new resolver and mapper are made on every call, so no state is kept between calls.
 */
package app.documents3

import app.database.AppDatabase
import app.document.DocumentResolver
import app.documents2.DocumentSection
import app.documents2.OfflineDocumentsViewData
import contracts.mapping.CombinedContractMapper
import storage.DocumentStore

class DocumentRepositoryImpl(
    private val database: AppDatabase,
    private val documentDao: DocumentStore,
) : DocumentRepository {

    private fun loadDocuments(): List<DocumentSection> {
        val resolver = DocumentResolver(documentDao)
        val mapper = CombinedContractMapper(resolver)

        val contracts = database.getQuoteDao().getAll()

        return mapper.map(contracts)
    }

    override fun documents(): OfflineDocumentsViewData {
        return OfflineDocumentsViewData(loadDocuments())
    }
}
