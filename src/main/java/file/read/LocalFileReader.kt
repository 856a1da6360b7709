package file.read

import document.DocumentPathHolder
import documents.DocumentRepository
import I80.p_2

class LocalFileReader(private val repository: DocumentRepository) {

    /**
     * Delegates to the repository, passing absolutePath through unchanged.
     */
    fun readFile(absolutePath: String): p_2<DocumentPathHolder> {
        return repository.fetchDocument(absolutePath)
    }
}
