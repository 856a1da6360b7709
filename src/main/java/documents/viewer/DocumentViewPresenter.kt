/*
 * Drives a document viewer from a DocumentSource. start publishes the available actions. A
 * resolved path is then loaded through the repository, while an asset name is turned into a
 * document at once. Every change passes through updateState, which builds a copy of viewState,
 * applies the requested parts and publishes that copy to the state LiveData. Errors go to a
 * single-shot event. download and share act on the document currently held in viewState, so they
 * do nothing until one is set. stop and unbindNavigation report this presenter to the optional
 * navigation listener.
 */
package documents.viewer

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import assets.fileFromAsset
import app.documentviewer.DocumentAction
import app.documentviewer.DocumentSource
import app.documentviewer.DocumentViewerViewState
import app.document2.DocumentViewedSource
import app.document2.DocumentViewerHolder
import app.documents.viewer.DocumentViewedFactory
import app.events.SingleLiveEvent
import app.helpers.IntentChooser
import app.helpers.addTo
import app.helpers.launchIntent
import app.lanrofen.listener.ReusableFileListener
import app.state.UiState
import app.text2.isHttpUrl
import app.validation.UploadConfig
import documents.DocumentRepository
import fr.melrovik.app.R
import fr.melrovik.app.commons.documents.features.documentViewer.model.documentViewed.DocumentViewedType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

class DocumentViewPresenter(
    private val source: DocumentSource,
    private val navigation: ReusableFileListener?,
    private val repository: DocumentRepository?
) : DocumentPresenter {

    /**
     * Collects the repository subscription made in loadDocument.
     */
    private val disposables = CompositeDisposable()
    private val state = MutableLiveData<DocumentViewerViewState>()
    /**
     * Latest state as last published; download, share and the fetch error handler read it, and the
     * state LiveData mirrors it for observers.
     */
    private var viewState = DocumentViewerViewState()
    private val errors = SingleLiveEvent<Throwable>()

    override fun download(context: Context) {
        val document = viewState.viewData.document?.source ?: return
        val fileFormat = when (document.type) {
            DocumentViewedType.PDF -> "pdf"
            DocumentViewedType.Image -> "jpeg"
        }

        (source as? DocumentSource.Resolve)?.run {

            val uri = Uri.parse(path)

            // Appends the extension unless the last segment already ends with it: "docs/report"
            // for a PDF becomes "report.pdf", while "report.pdf" is kept as it is.
            val name = uri.lastPathSegment
                ?.takeIf { it.endsWith(suffix = fileFormat) }
                ?: "${uri.lastPathSegment}.$fileFormat"

            DownloadManager.Request(uri)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
                .setTitle(name)
                .run {
                    // If the download service is unavailable, the request is dropped without
                    // notice.
                    val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
                    manager?.enqueue(this)
                }
        }
    }

    override fun share(context: Context) {
        val document = viewState.viewData.document?.source ?: return

        // A failed lookup, such as an unreadable asset, ends the share without notice.
        val file = try {
            when (document) {
                is DocumentViewedSource.LocalPath -> File(document.path)
                is DocumentViewedSource.Asset -> fileFromAsset(context, document.name)
            }
        } catch (e: Exception) {
            return
        }

        if (!file.exists()) return

        // The file must lie under a path configured for this FileProvider authority, otherwise
        // getUriForFile throws.
        val uri = FileProvider.getUriForFile(context, "fr.melrovik.app", file) ?: return

        val mimeType = when (document.type) {
            DocumentViewedType.PDF -> "application/pdf"
            DocumentViewedType.Image -> UploadConfig.MimeTypes.jpegMimeType
        }

        shareFile(context, uri, mimeType)
    }

    override fun start() {
        when (val source = source) {
            is DocumentSource.Resolve -> {
                // Download is offered only for http URLs, because DownloadManager fetches the URI
                // itself; other paths can only be shared.
                val actions = if (source.path.isHttpUrl()) {
                    listOf(
                        DocumentAction.Share,
                        DocumentAction.Download
                    )
                } else {
                    listOf(DocumentAction.Share)
                }

                // Actions are published before loading starts, so they are available while the
                // document loads.
                updateState(moreActions = UiState.Update(actions))
                loadDocument(path = source.path)
            }
            is DocumentSource.Asset -> {
                // Asset documents are built synchronously, so the state goes straight to no
                // animation with the document and actions set in one update.
                val document = DocumentViewedFactory.fromName(name = source.name)
                val actions = listOf(DocumentAction.Share)

                updateState(
                    UiState.Update(DocumentViewerViewState.AnimationState.None),
                    UiState.Update(document),
                    UiState.Update(actions)
                )
            }
        }
    }

    override fun stop() {
        navigation?.onSourceSelected(this)
    }

    override fun unbindNavigation() {
        navigation?.onSourceRemoved(this)
    }

    override fun observeErrors(owner: LifecycleOwner, observer: Observer<in Throwable>) {
        errors.observe(owner, observer)
    }

    override fun observeState(owner: LifecycleOwner, observer: Observer<in DocumentViewerViewState>) {
        // Pushes viewState into the LiveData when its value differs, so a newly registered
        // observer receives the current state.
        if (state.value != viewState) {
            state.value = viewState
        }
        state.observe(owner, observer)
    }

    override fun removeObservers(owner: LifecycleOwner) {
        state.removeObservers(owner)
        errors.removeObservers(owner)
    }

    private fun loadDocument(path: String) {
        // Without a repository the path is never loaded, and the state keeps only the actions set
        // in start.
        val repository = repository ?: return
        // Shows the loading animation until the fetch succeeds and replaces it with None.
        updateState(UiState.Update(DocumentViewerViewState.AnimationState.Animate))
        // The fetch runs on the io scheduler and results arrive on the main thread, where LiveData
        // values are set.
        repository.fetchDocument(path = path)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ holder ->
                val document = DocumentViewedFactory.fromLocalPath(holder.localPath)

                updateState(
                    UiState.Update(DocumentViewerViewState.AnimationState.None),
                    UiState.Update(document)
                )
            }, { error ->
                // only surface the error when nothing is displayed yet
                if (viewState.viewData.document == null) {
                    errors.value = error
                }
            })
            .addTo(disposables)
    }

    private fun shareFile(context: Context, uri: Uri, mimeType: String) {
        Intent(Intent.ACTION_SEND)
            .apply {
                putExtra(Intent.EXTRA_STREAM, uri)
                setDataAndType(uri, mimeType)
                // Lets the receiving app read the content URI produced by FileProvider.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            .let { context.launchIntent(it, chooser = IntentChooser(title = context.getString(R.string.share_title))) }
    }

    private fun setViewState(value: DocumentViewerViewState) {
        viewState = value
        state.value = value
    }

    private fun updateState(
        state: UiState<DocumentViewerViewState.AnimationState> = UiState.Initial(),
        document: UiState<DocumentViewerHolder> = UiState.Initial(),
        moreActions: UiState<List<DocumentAction>> = UiState.Initial()
    ) {
        // The next state is a copy of viewState with its own viewData, so an Update changes the
        // copy and not the object already published; parts passed as Initial keep their current
        // values. For example, updateState(moreActions = Update(actions)) keeps the animation and
        // the document and replaces only the actions.
        val animation = viewState.copy(viewData = viewState.viewData.copy())

        when (state) {
            is UiState.Update -> animation.state = state.data
            is UiState.Cleared -> viewState.state = DocumentViewerViewState.AnimationState.None
            is UiState.Initial -> Unit
        }

        when (document) {
            is UiState.Update -> animation.viewData.document = document.data
            is UiState.Cleared -> viewState.viewData.document = null
            is UiState.Initial -> Unit
        }

        when (moreActions) {
            is UiState.Update -> animation.viewData.moreActions = moreActions.data
            is UiState.Cleared -> {
                viewState.viewData.moreActions = emptyList()
            }
            is UiState.Initial -> Unit
        }

        // Publishing makes the copy the new viewState and the LiveData value in one step.
        setViewState(animation)
    }
}
