/*
 * Drives the supporting-documents upload screen by turning uploader callbacks into a view state
 * and error stream that the screen observes through LiveData. Uploader events go into the tracker
 * and the statistics source. A 500 ms poll copies tracker snapshots into the state, and an Rx
 * subject debounces errors before they reach the error LiveData. Both streams are created in
 * observeState and torn down in stopObserving, so the screen must call observeState before it can
 * receive updates. Navigation calls go to the nullable listener, passing this instance. If the
 * listener is null, those calls do nothing.
 */
package app.upload9

import android.graphics.Bitmap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.data.repository.DataRepository
import app.document.capture.UploadPhoto.ContractInfos.ContractType2 as ContractType
import app.filepicker.ImagePickerResult
import app.helpers.addTo
import app.logging.Logger
import app.offer.attachment.AttachmentUploadTracker
import app.state.UiState
import app.upload.callbacks.UploadListener as UploadDocumentsNavigation
import contract.attachment.AttachmentType
import contract.attachment.AttachmentUploader
import documentupload.DocumentUploadCoordinator
import fr.melrovik.app.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Date
import java.util.concurrent.TimeUnit
import local2.StatisticsLocalDataSource
import ps.upload.PSUploadDocumentsViewData as UploadDocumentsViewData
import ps.upload.PSUploadDocumentsViewState as UploadDocumentsViewState
import upload2.FileUploadState

class UploadDocumentsViewModel(
    private val navigation: UploadDocumentsNavigation?,
    private val repository: DataRepository,
    private val pickAndUploadUseCase: AttachmentUploader,
    private val statisticsLocalDataSource: StatisticsLocalDataSource,
) : UploadDocumentsActions,
    AttachmentUploader.UploadListener {

    /**
     * Mirrors the state field for observers, and is written only through postValue, so updates
     * arrive on the main thread.
     */
    private val stateLiveData = MutableLiveData<UploadDocumentsViewState>()
    private val uploadTracker = AttachmentUploadTracker(repository.getAccount())
    /**
     * This must be declared before state, because state's initializer reads it, and property
     * initializers run in declaration order.
     */
    private val lazyState =
        lazy<UploadDocumentsViewState>(
            initializer = ::buildInitialState
        )

    private var state: UploadDocumentsViewState = getInitialState()
    /**
     * Replaced with a fresh instance in stopObserving, so observers registered on the previous
     * instance receive no further errors.
     */
    private var errorLiveData = MutableLiveData<Throwable>()
    /**
     * Replaced on every subscribeErrors call, and a PublishSubject does not replay, so errors
     * posted before observeState has run are dropped.
     */
    private var errorSubject = PublishSubject.create<Throwable>()
    private val disposables = CompositeDisposable()
    private var uploadSubscription: Disposable? = null
    private var pollSubscription: Disposable? = null

    init {
        // Registers this view model to receive onStateChanged and onError callbacks from the
        // uploader.
        pickAndUploadUseCase.listener = this
    }

    override fun observeErrors(owner: LifecycleOwner, observer: Observer<in Throwable>) {
        errorLiveData.observe(owner, observer)
    }

    override fun stopObserving(owner: LifecycleOwner) {
        stateLiveData.removeObservers(owner)
        errorLiveData.removeObservers(owner)
        errorLiveData = MutableLiveData()
        disposePollSubscription()
        disposeUploadSubscription()
    }

    override fun observeState(owner: LifecycleOwner, observer: Observer<in UploadDocumentsViewState>) {
        // This compares by equals and skips posting a value the LiveData already holds.
        if (stateLiveData.value != state) {
            stateLiveData.postValue(state)
        }
        stateLiveData.observe(owner, observer)
        // Polling and error subscription restart on every call, and each helper disposes its
        // previous subscription first.
        startPolling()
        subscribeErrors()
    }

    override fun goBack() {
        navigation?.onCancelled(this)
    }

    override fun uploadAttachment(
        attachmentType: String,
        it: ImagePickerResult,
        attachment: AttachmentType?
    ) {
        pickAndUploadUseCase.upload(attachmentType, it, attachment)
    }

    override fun startWorkflow(
        workflow: DocumentUploadCoordinator.WorkflowState,
        requestUploadCompletion: (ImagePickerResult, AttachmentType?) -> Unit,
    ) {
        navigation?.startUpload(workflow, requestUploadCompletion, this)
    }

    override fun openNextStep() {
        navigation?.onStarted(this)
    }

    override fun closeScreen() {
        navigation?.onCompleted(this)
    }

    override fun submitDocuments(displayConfirmDialog: (Date, Int) -> Unit) {
        // If nothing is pending, the flow continues directly. Otherwise Car and Moto contracts, or
        // Mrh and Pno contracts, get a contract-specific warning with the account's limit date,
        // and every other status also continues without a dialog.
        if (state.viewData.hasNoPendingAttachments()) {
            navigation?.onStarted(this)
        } else {
            // Missing documents: ask for confirmation with a contract specific message
            when (repository.getStatus()) {
                ContractType.Car, ContractType.Moto ->
                    displayConfirmDialog(repository.getAccount().limitDate, R.string.upload_missing_warning_car_moto)
                ContractType.Mrh, ContractType.Pno ->
                    displayConfirmDialog(repository.getAccount().limitDate, R.string.upload_missing_warning_mrh)
                else -> navigation?.onStarted(this)
            }
        }
    }

    private fun disposeUploadSubscription() {
        uploadSubscription?.dispose()
        uploadSubscription = null
    }

    /**
     * This is synchronized on the instance, like startPolling, so a concurrent start and stop
     * cannot interleave on pollSubscription.
     */
    private fun disposePollSubscription() = synchronized(this) {
        pollSubscription?.dispose()
        pollSubscription = null
    }

    private fun postError(exception: Throwable) {
        errorSubject.onNext(exception)
    }

    // Errors are debounced before being published to the observers
    private fun subscribeErrors() {
        disposeUploadSubscription()
        errorSubject = PublishSubject.create()
        // The debounce emits an error only after 100 ms with no newer one. For example, if errors
        // arrive at 0, 30 and 60 ms, only the third is logged and posted, at about 160 ms.
        uploadSubscription = errorSubject
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .debounce(100, TimeUnit.MILLISECONDS, Schedulers.io())
            .subscribe(::handleUploadError)
        uploadSubscription?.addTo(disposables)
    }

    private fun handleUploadError(e: Throwable) {
        Logger.logThrowable("PSUploadDocumentsViewModel", e)
        errorLiveData.postValue(e)
    }

    /**
     * Arguments left at Initial keep the current values. Cleared resets the state to Setup, and
     * Update replaces the state or viewData. For example, the poll passes only viewData, so the
     * screen state is left unchanged.
     */
    private fun updateViewState(
        state: UiState<UploadDocumentsViewState.State> = UiState.Initial(),
        viewData: UiState<UploadDocumentsViewData> = UiState.Initial()
    ) {
        val currentState = this@UploadDocumentsViewModel.state
        // The viewData is copied too, so the new state does not share that object with the
        // previous one.
        val newState = currentState.copy(viewData = currentState.viewData.copy())
        when (state) {
            is UiState.Cleared -> newState.state = UploadDocumentsViewState.State.Setup
            is UiState.Update -> newState.state = state.data
            else -> {}
        }
        when (viewData) {
            is UiState.Update -> newState.viewData = viewData.data
            else -> {}
        }
        setState(newState)
    }

    private fun setState(value: UploadDocumentsViewState) {
        state = value
        stateLiveData.postValue(value)
    }

    private fun getInitialState(): UploadDocumentsViewState = lazyState.value

    /**
     * Called once, through lazyState. The title is CAR only for Car contracts, while Moto and all
     * others get GENERIC.
     */
    private fun buildInitialState(): UploadDocumentsViewState = UploadDocumentsViewState(
        state = UploadDocumentsViewState.State.Setup,
        viewData = repository.getAccount(),
        titleType = if (repository.getStatus() == ContractType.Car)
            UploadDocumentsViewState.TitleType.CAR else UploadDocumentsViewState.TitleType.GENERIC
    )

    // Pushes a snapshot of the tracked uploads into the view state once the tracker reports an update
    private fun startPolling() = synchronized(this) {
        disposePollSubscription()
        // Every 500 ms a snapshot is pushed only if the tracker phase is Updated; otherwise
        // nothing reaches the subscriber.
        pollSubscription = Observable.interval(500L, 500L, TimeUnit.MILLISECONDS, Schedulers.io())
            .filter { uploadTracker.state == AttachmentUploadTracker.UploadPhase.Updated }
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe {
                synchronized(this) {
                    // Taking the snapshot and posting it happen inside the same lock that guards
                    // starting and stopping the poll.
                    val data = uploadTracker.takeSnapshot()
                    updateViewState(
                        viewData = UiState.Update(data)
                    )
                }
            }
        pollSubscription?.addTo(disposables)
    }

    override fun onStateChanged(
        attachmentType: String,
        state: FileUploadState,
        image: Bitmap?,
        mimeType: String?
    ) {
        val stateTransition = AttachmentUploadTracker.AttachmentUpload(attachmentType, state, image, mimeType)
        // The tracker collects every transition, and the next poll tick publishes the result once
        // the tracker's phase is Updated.
        uploadTracker.updateStatus(stateTransition)
        if (state is FileUploadState.Finished) {
            // Each Finished event lowers the missing-documents count by one, for example from 3 to
            // 2. The count is not lowered for any other state.
            statisticsLocalDataSource.updateStatistics {
                it.copy(numberOfMissingSupportingDocuments = it.numberOfMissingSupportingDocuments - 1)
            }
        }
    }

    override fun onError(attachmentType: String, error: AttachmentUploader.UploadError) {
        // Only the exception reaches the screen, after the debounce in subscribeErrors.
        this.postError(error.exception)
    }

    companion object
}
