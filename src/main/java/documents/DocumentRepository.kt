package documents

import document.DocumentPathHolder
import I80.p_2

interface DocumentRepository {
    /**
     * Looks up the document by path; the result wraps a DocumentPathHolder.
     */
    fun fetchDocument(path: String): p_2<DocumentPathHolder>
}
