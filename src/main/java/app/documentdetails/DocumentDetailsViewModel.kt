/*
 * Backs a document details screen. It builds an initial state holding a loading document, the
 * mapped validation details and a title. It then replaces only the document part as the
 * repository's Rx fetch emits. That fetch is bridged to a Flow and collected in a scope owned
 * here, so onCleared must be called to stop it. The navigation callbacks pass this instance to the
 * listener.
 */
package app.documentdetails

import app.core.Result
import coroutines.CoroutineContextProvider
import app.documents.viewer.DocumentViewedFactory
import app.documentviewer.DocumentViewerViewData
import app.documentviewer.DocumentViewerViewState
import app.links.LinkActionListener
import app.upload3.UploadLabelProvider
import contract.attachment.AttachmentType
import document.DocumentPathHolder
import document3.DocumentDetailsMapper
import document3.DocumentDetailsViewData
import document3.DocumentValidationContext
import documents.DocumentRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow

class DocumentDetailsViewModel(
    attachmentType: AttachmentType,
    documentUrl: String?,
    context: DocumentValidationContext?,
    documentUploadTitleMapper: UploadLabelProvider,
    mapper: DocumentDetailsMapper,
    private val navigation: LinkActionListener,
    private val repository: DocumentRepository,
    coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
) {

    /**
     * The collection started in init runs in this scope until onCleared cancels it.
     */
    private val coroutineScope = CoroutineScope(coroutineContextProvider.context)
    private val documentUrl = documentUrl
    /**
     * Built during construction but only collected in init, which runs after _state has been
     * initialised.
     */
    private val documentFlow: Flow<Result<DocumentViewerViewState>> = resolve(documentUrl)

    private val title: String = documentUploadTitleMapper.describe(attachmentToUpload = attachmentType)

    /**
     * Starts as loading, so the screen has a document state before the first fetch result arrives.
     */
    private val _state: MutableStateFlow<DocumentDetailsViewData> = MutableStateFlow(
        DocumentDetailsViewData(
            attachmentType = attachmentType,
            documentViewState = Result.loading(),
            detailsViewData = mapper.map(context),
            title = title
        )
    )

    val state: StateFlow<DocumentDetailsViewData> = _state

    init {
        // Each emitted Result, success or failure, overwrites documentViewState while the other
        // fields stay as first built. flowOn moves upstream work to the provider's dispatcher,
        // while the Rx chain still subscribes on io and delivers on the main thread.
        documentFlow
            .onEach { event -> _state.getAndUpdate { it.copy(documentViewState = event) } }
            .flowOn(coroutineContextProvider.dispatcher)
            .launchIn(coroutineScope)
    }

    fun onBack() {
        navigation.onDismiss(this)
    }

    fun onOpen() {
        // Without a URL there is nothing to open, so the call returns without navigating.
        val currentUrl = documentUrl ?: return
        navigation.openLink(title, currentUrl, this)
    }

    fun onClose() {
        navigation.onShare(this)

    }

    fun onCleared() {
        coroutineScope.cancel()
    }

    /**
     * A null path yields a flow that throws when collected. That exception is not turned into a
     * failure Result, so it reaches the collection in init instead of the state.
     */
    private fun resolve(path: String?): Flow<Result<DocumentViewerViewState>> {
        if (path == null) {
            return flow {
                throw IllegalStateException("Path is null")
            }
        }
        // onErrorReturn turns fetch errors into failure Results, so the flow ends with a failure
        // state instead of throwing.
        return repository.fetchDocument(path)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(::mapDocument)
            .onErrorReturn(::mapError)
            .asFlow()
    }

    /**
     * Only the local path of the fetched holder is used to build the viewer document.
     */
    private fun mapDocument(document: DocumentPathHolder): Result<DocumentViewerViewState> {
        val document = DocumentViewedFactory.fromLocalPath(document.localPath)
        return Result.success(
            DocumentViewerViewState(
                viewData = DocumentViewerViewData(
                    document = document
                )
            )
        )
    }

    private fun mapError(error: Throwable): Result<DocumentViewerViewState> {
        return Result.failure(error)
    }

}
