/*
 * Contract for saving a document body under a name and finding it again by that name.
 */
package storage

import document.DocumentBodyContent
import document.DocumentPathHolder

interface DocumentStore {
    fun store(body: DocumentBodyContent, name: String)

    /**
     * May return null, so callers must handle the case where nothing is found.
     */
    fun fetch(name: String): DocumentPathHolder?
}
