/*
 * Drives a document acceptance screen. execute() either shows a bundled asset document at once, or
 * fetches a document by path on an IO thread and shows its local copy on the main thread. Every
 * change goes through updateState, which builds a changed copy of the current state and hands it
 * to setState to store and post. dismiss reports success to the callback and then tells the
 * navigation listener.
 */
package app.valdedex

import uploadstep.UploadStepListener
import app.document.choice.ButtonModes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.events.SingleLiveEvent
import app.helpers.addTo
import app.loading.ResultCallback
import app.state.UiState
import document.DocumentPathHolder
import document.acceptance.ButtonTitles
import document.acceptance.DocumentAcceptanceViewData
import document.acceptance.DocumentAcceptanceViewState
import document.acceptance.DocumentAcceptanceViewState.AcceptanceAnimation
import document.acceptance.DocumentResource
import document.acceptance.DocumentSourceHolder
import document.acceptance.DocumentSourceHolder.DocumentSource.AssetSource
import document.acceptance.DocumentSourceHolder.DocumentSource.LocalPathSource
import documents.DocumentRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

internal class ValdeDexPresenterImpl(
        private val source: DocumentResource,
        private val navigation: UploadStepListener?,
        repository: ButtonModes?,
        private val documentRepository: DocumentRepository?,
        private val buttonTitles: ButtonTitles
) : ValdeDexPresenter {

    private val disposables = CompositeDisposable()
    private val stateLiveData = MutableLiveData<DocumentAcceptanceViewState>()
    /**
     * setState keeps this in step with stateLiveData, and updateState builds on it. It starts with
     * the button titles and no document.
     */
    private var state = DocumentAcceptanceViewState(
            viewData = DocumentAcceptanceViewData(inProgressButtonTitle = buttonTitles.inProgressButtonTitle, completeButtonTitle = buttonTitles.completeButtonTitle)
    )
    private val errors = SingleLiveEvent<Throwable>()

    private fun loadDocument(path: String) {
        // With no repository this does nothing, so a ResolvedResource leaves the state unchanged.
        documentRepository?.let { repo ->
            updateState(
                    documentAcceptance = UiState.Initial(),
                    state = UiState.Update(AcceptanceAnimation.Animate)
            )
            val documentSingle = repo.fetchDocument(path)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

            // On success the local path replaces the document and the animation stops. On failure
            // only the error is posted, and the Animate state stays.
            documentSingle.subscribe(
                    { result: DocumentPathHolder -> onDocumentLoaded(result) },
                    { error: Throwable -> onLoadError(error) }
            ).addTo(disposables)
        }
    }

    private fun onDocumentLoaded(holder: DocumentPathHolder) {
        val documentAcceptance = DocumentSourceHolder(LocalPathSource(holder.localPath))
        updateState(
                documentAcceptance = UiState.Update(documentAcceptance),
                state = UiState.Update(AcceptanceAnimation.None)
        )
    }

    private fun onLoadError(e: Throwable) {
        errors.postValue(e)
    }

    /**
     * The field changes at once, but postValue delivers on the main thread later, so several quick
     * calls may reach observers only as the last one.
     */
    private fun setState(state: DocumentAcceptanceViewState) {
        this.state = state
        stateLiveData.postValue(state)
    }

    /**
     * For each UiState, Update sets the value and Cleared resets it to None or null. Any other
     * case, such as Initial, keeps the old value, so loadDocument's call sets Animate and keeps
     * the document.
     */
    private fun updateState(state: UiState<AcceptanceAnimation>, documentAcceptance: UiState<DocumentSourceHolder>) {
        // Copying viewData as well keeps the changes below off the object that the previous state
        // holds.
        val newState = this.state.copy(
                viewData = this.state.viewData.copy()
        )

        if (state is UiState.Update) {
            newState.state = state.data
        } else if (state is UiState.Cleared) {
            newState.state = AcceptanceAnimation.None
        }

        if (documentAcceptance is UiState.Update) {
            newState.viewData.documentAcceptance = documentAcceptance.data
        } else if (documentAcceptance is UiState.Cleared) {
            newState.viewData.documentAcceptance = null
        }

        setState(newState)
    }

    override fun observeErrors(owner: LifecycleOwner, observer: Observer<in Throwable>) {
        errors.observe(owner, observer)
    }

    override fun execute() {
        when (source) {
            is DocumentResource.AssetResource -> {
                updateState(
                        documentAcceptance = UiState.Update(DocumentSourceHolder(AssetSource(source.name))),
                        state = UiState.Update(AcceptanceAnimation.None))
            }
            is DocumentResource.ResolvedResource -> {
                loadDocument(source.path)
            }
        }
    }

    override fun dismiss(completion: ResultCallback<Unit>?) {
        // The callback gets success before the navigation listener runs.
        completion?.onResult(Result.success(Unit))
        navigation?.onNavigate(this)
    }

    override fun observeState(owner: LifecycleOwner, observer: Observer<in DocumentAcceptanceViewState>) {
        // Re-emit the current state if the live data does not hold it yet.
        if (stateLiveData.value != state) {
            stateLiveData.postValue(state)
        }
        stateLiveData.observe(owner, observer)
    }

    /**
     * Removes only this owner's observers from both streams.
     */
    override fun detach(owner: LifecycleOwner) {
        stateLiveData.removeObservers(owner)
        errors.removeObservers(owner)
    }
}
