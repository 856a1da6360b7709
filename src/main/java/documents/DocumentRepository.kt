/*
 * Declares how a document is loaded by its path as an Observable stream.
 */
package documents

import document.DocumentPathHolder
import io.reactivex.rxjava3.core.Observable

interface DocumentRepository {
    fun fetchDocument(path: String): Observable<DocumentPathHolder>
}
