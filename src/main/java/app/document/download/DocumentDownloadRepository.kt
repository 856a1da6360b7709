/*
 * Downloads a document from a remote URL source, saves it locally under a sanitized name, then
 * reads it back and emits the stored holder. fetchDocument does the save and read-back inside map,
 * so they run once for each body the remote emits. doOnError comes after map, so it logs failures
 * from both the fetch and the save step before they reach subscribers.
 */
package app.document.download

import app.logging.Logger
import document.DocumentBodyContent
import document.DocumentPathHolder
import document.FileNameUtils
import documents.DocumentRepository
import app.documents.data.DocumentsRepository
import remote.UrlSource
import io.reactivex.rxjava3.core.Observable

internal class DocumentDownloadRepository(
    private val localSource: DocumentsRepository,
    private val remoteSource: UrlSource,
) : DocumentRepository {

    override fun fetchDocument(path: String): Observable<DocumentPathHolder> {
        val documentName: String = FileNameUtils.sanitizeFileName(path)
        Logger.logVerbose("DownloadAndSaveDocumentRepository", "Download document (path: $path, name: $documentName)")
        return remoteSource.fetch(path)
            .map { documentBodyContent: DocumentBodyContent ->
                Logger.logVerbose("DownloadAndSaveDocumentRepository", "Success: downloaded document (name: $documentName)")

                // If the read-back returns null, this throws inside map, so the stream ends with
                // an error instead of emitting nothing.
                val document: DocumentPathHolder = saveDocument(documentBodyContent, documentName) ?: throw Throwable("Failed to retrieve document !")

                document
            }
            .doOnError { error: Throwable ->
                Logger.logError("DownloadAndSaveDocumentRepository", "Error: failed to download document (path: $path, name: $documentName)", error)
            }
            .doOnNext { document: DocumentPathHolder ->
                Logger.logVerbose("DownloadAndSaveDocumentRepository", "Success: Saved document (document: $document, name: $documentName)")
            }
    }

    private fun saveDocument(
        documentBodyContent: DocumentBodyContent,
        documentName: String,
    ): DocumentPathHolder? {
        localSource.saveDocument(
            body = documentBodyContent,
            name = documentName,
        )

        // This lookup uses the same sanitized name as the save above, so it has to run after that
        // save.
        return localSource.getDocument(documentName)
    }

}
