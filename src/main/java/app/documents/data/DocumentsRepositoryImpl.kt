/*
 * Passes each repository call straight to a DocumentStore, reads to fetch and writes to store,
 * returning fetch's nullable result unchanged.
 */
package app.documents.data

import document.DocumentBodyContent
import document.DocumentPathHolder
import storage.DocumentStore

class DocumentsRepositoryImpl(
        private val documentsDAO : DocumentStore
) : DocumentsRepository {
    override fun getDocument(name: String): DocumentPathHolder? = documentsDAO.fetch(name)
    override fun saveDocument(body: DocumentBodyContent, name: String) = documentsDAO.store(body, name)
}
