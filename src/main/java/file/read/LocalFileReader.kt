/*
 * Reads a document by absolute path by delegating straight to DocumentRepository.fetchDocument and
 * returning its Observable unchanged.
 */
package file.read

import document.DocumentPathHolder
import documents.DocumentRepository
import io.reactivex.rxjava3.core.Observable

class LocalFileReader(private val repository: DocumentRepository) {

    fun readFile(absolutePath: String): Observable<DocumentPathHolder> {
        return repository.fetchDocument(absolutePath)
    }
}
