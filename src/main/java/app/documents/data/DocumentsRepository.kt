/*
 * Contract for looking up a stored document by name and saving a document body under a name.
 */
package app.documents.data

import document.DocumentBodyContent
import document.DocumentPathHolder

interface DocumentsRepository {
    fun getDocument(name : String) : DocumentPathHolder?
    fun saveDocument(body: DocumentBodyContent, name: String)
}
