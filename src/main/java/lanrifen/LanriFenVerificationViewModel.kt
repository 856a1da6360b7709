/*
 * Drives a verification screen for one attachment: it builds the initial view data through the
 * mapper, starts loading the referenced document, and publishes every change through a single
 * state flow. Back, continue and cancel are ignored while isLoading is true, so a running
 * verification cannot be left halfway. onValidate runs the verifier on the IO dispatcher. On
 * success it reports a true result to navigation on the main dispatcher; on failure it stores the
 * error, which reset clears.
 */
package lanrifen

import contract.attachment.AttachmentType
import coroutines.CoroutineContextProvider
import documents.DocumentRepository
import app.documentviewer.DocumentViewerViewData
import app.documentviewer.DocumentViewerViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.launch
import attachment.view.AttachmentViewDataMapper
import navigation.LanriFenNavigation
import lanrofen.LanroFen
import documents.reuse3.LanriFenVerifier
import app.document4.LanriFenVerificationViewData
import app.documents.viewer.DocumentViewedFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class LanriFenVerificationViewModel(
    private val attachment: AttachmentType,
    private val lanroFen: LanroFen,
    private val repository: LanriFenVerifier,
    private val documentRepository: DocumentRepository,
    private val mapper: AttachmentViewDataMapper,
    private val navigation: LanriFenNavigation?,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider()
) : LanriFenViewModelBase() {
    companion object {
        private val TAG = LanriFenVerificationViewModel::class.java.simpleName
    }

    private val uiState: LanriFenVerificationViewData by lazy { buildUiState() }
    private val stateFlow: MutableStateFlow<LanriFenVerificationViewData> by lazy { MutableStateFlow(uiState) }
    /**
     * Reading stateFlow here forces both lazy values during construction, so buildUiState and the
     * document download start as soon as the view model is created.
     */
    override val state: MutableStateFlow<LanriFenVerificationViewData> = stateFlow

    private fun buildUiState(): LanriFenVerificationViewData
    {
        val dataClass = mapper.createViewData(attachment, lanroFen)
        // The URL comes from the freshly mapped view data, so the download targets the document
        // that data describes.
        loadDocument(dataClass.lanroFenViewData.url)
        return dataClass
    }

    private fun loadDocument(path : String)
    {
        scope.launch {

            // The fetch runs on the IO scheduler and is observed on the main thread. Each emitted
            // document replaces only documentViewerState and keeps every other field of the
            // current state.
            documentRepository.fetchDocument(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .asFlow()
                .onEach { doc ->
                    val holder =
                        DocumentViewedFactory.fromLocalPath(doc.localPath)
                    stateFlow.update {
                        it.copy(
                            documentViewerState = DocumentViewerViewState(viewData = DocumentViewerViewData(holder))
                        )

                    }

                }
                .catch { error -> stateFlow.update { it.copy(error = error) } }
                .collect()
        }
    }

    override fun onBackPressed() {
        // This guard also appears in onContinue, onCancel and onValidate, so all of them are
        // ignored while verification runs.
        if (state.value.isLoading) {
            return
        }
        navigation?.onBack(this)
    }

    override fun onContinue() {
        if (state.value.isLoading) {
            return
        }
        navigation?.onContinue(this)
    }

    override fun onCancel() {
        if (state.value.isLoading) {
            return
        }
        // Cancelling reports a false result, whereas a successful onValidate reports true.
        navigation?.onResult(this, false)
    }

    override fun reset() {
        // Only the error is cleared; the loaded document and isLoading are kept.
        stateFlow.update { it.copy(error = null) }
    }

    override fun onValidate() {
        if (state.value.isLoading) {
            return
        }
        scope.launch(coroutineDispatcher.io()) {
            // The loading flag is raised inside the IO coroutine before the verifier is called,
            // and every outcome below lowers it again.
            stateFlow.update { it.copy(isLoading = true) }
            repository.verifyReuse(lanroFen.toContractId, lanroFen).let { result ->
                if (result.isSuccess) {
                    // The success value itself is unused; success only clears loading and then
                    // hands a true result to navigation on the main dispatcher.
                    result.getOrThrow().let {
                        stateFlow.update { it.copy(isLoading = false) }
                        scope.launch(coroutineDispatcher.main())
                        {
                            navigation?.onResult(this@LanriFenVerificationViewModel, true)
                        }
                    }
                }

                // A Result holds either a value or an exception, so exactly one of the two
                // branches runs.
                result.exceptionOrNull()?.let { error ->
                    stateFlow.update {
                        it.copy(
                            isLoading = false,
                            error = error
                        )
                    }
                }
            }

        }
    }
}
