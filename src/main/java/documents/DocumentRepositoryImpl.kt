package documents

import app.documents.data.DocumentsRepository
import app.download.result.DownloadState
import document.DocumentBodyContent
import document.DocumentPathHolder
import document.FileNameUtils
import I80.p_2
import analytics.EventHandler
import remote.UrlSource

class DocumentRepositoryImpl(
    private val local: DocumentsRepository,
    private val remote: UrlSource?,
    private val tracker: EventHandler?,
) : DocumentRepository {

    override fun fetchDocument(path: String): p_2<DocumentPathHolder> {
        val documentName = FileNameUtils.sanitizeFileName(path)
        val localDocument = local.getDocument(documentName)
        // Built even when a local copy exists, so a configured remote always takes precedence.
        val remoteDocument = fetchRemoteOrLocal(path, documentName)

        return when {
            // No local copy and no remote source fails with Idle.
            localDocument == null ->
                remoteDocument ?: p_2.error(DownloadState.Idle)

            // A remote failure falls back to the already stored local copy.
            remoteDocument != null ->
                remoteDocument.onErrorReturnItem(localDocument)

            else ->
                p_2.just(localDocument)
        }
    }

    private fun fetchRemoteOrLocal(
        path: String,
        name: String,
    ): p_2<DocumentPathHolder>? =
        remote
            ?.fetch(path)
            ?.map { saveAndGet(it, name) }
            ?.doOnError(::reportError)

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
