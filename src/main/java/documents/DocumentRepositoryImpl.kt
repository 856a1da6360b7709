/*
 * Serves a document from a locally stored copy and a remote download. The path is sanitized into a
 * storage name, and a downloaded body is saved and then read back locally. The local copy is the
 * fallback when the download fails.
 */
package documents

import app.documents.data.DocumentsRepository
import app.download.result.DownloadState
import document.DocumentBodyContent
import document.DocumentPathHolder
import document.FileNameUtils
import io.reactivex.rxjava3.core.Observable
import analytics.EventHandler
import remote.UrlSource

class DocumentRepositoryImpl(
    private val local: DocumentsRepository,
    private val remote: UrlSource?,
    private val tracker: EventHandler?,
) : DocumentRepository {

    override fun fetchDocument(path: String): Observable<DocumentPathHolder> {
        val documentName = FileNameUtils.sanitizeFileName(path)
        // The local copy is read before any download starts.
        val localDocument = local.getDocument(documentName)
        val remoteDocument = fetchRemoteOrLocal(path, documentName)

        // With no local copy, the result is the remote stream, or an immediate DownloadState.Idle
        // error when there is no remote source. With both, the remote result is used and the local
        // copy replaces any error. With only a local copy, it is emitted alone.
        return when {
            localDocument == null ->
                remoteDocument ?: Observable.error(DownloadState.Idle)

            remoteDocument != null ->
                remoteDocument.onErrorReturnItem(localDocument)

            else ->
                Observable.just(localDocument)
        }
    }

    private fun fetchRemoteOrLocal(
        path: String,
        name: String,
    ): Observable<DocumentPathHolder>? =
        remote
            ?.fetch(path)
            ?.map { saveAndGet(it, name) }
            ?.doOnError(::reportError)

    /**
     * If a saved document cannot be read back, this becomes a stream error, and doOnError reports
     * it.
     */
    private fun saveAndGet(
        body: DocumentBodyContent,
        name: String,
    ): DocumentPathHolder =
        saveDocument(body, name) ?: throw DownloadState.Idle

    private fun saveDocument(
        body: DocumentBodyContent,
        name: String,
    ): DocumentPathHolder? {
        local.saveDocument(body, name)
        return local.getDocument(name)
    }

    private fun reportError(throwable: Throwable) {
        tracker?.onError(throwable)
    }
}
