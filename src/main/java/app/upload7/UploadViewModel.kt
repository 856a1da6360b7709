/*
 * Drives a photo upload screen. At creation it loads the stored entry to show its title and image,
 * and startObservingUploads hands that photo to the upload handler once. Status callbacks update
 * progress or validity in a view state that is copied, stored and pushed to LiveData observers.
 * Errors go to a handler the screen must set beforehand, and goBack resets the navigator.
 */
package app.upload7

import android.graphics.Bitmap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.localdata.LocalDataStore
import app.logging.Logger
import app.photos.upload.PhotosUploadViewState
import app.upload8.UploadRequestHandler
import app.search5.SearchViewCallbacks
import upload2.FileUploadState

class UploadViewModel(
    private val repository: LocalDataStore,
    private val useCase: UploadRequestHandler,
    private val navigation: SearchViewCallbacks?,
) : UploadActions {

    companion object {
        private val TAG = UploadViewModel::class.java.simpleName
    }

    /**
     * This stays null until setErrorHandler runs, and Error statuses that arrive before then are
     * dropped.
     */
    private var errorHandler: ((Throwable) -> Unit)? = null

    /**
     * This also acts as the started flag: a non-null value means the upload was already handed to
     * the use case.
     */
    private var uploadStatusHandler: ((status: FileUploadState) -> Unit)? = null
    private val viewStateLiveData = MutableLiveData<PhotosUploadViewState>()
    private var viewState : PhotosUploadViewState = PhotosUploadViewState()

    init {
        val dataView = repository.getAddress()
        Logger.logDebug(TAG, "init: dataView = $dataView")
        updateViewState(title = dataView.title, image = dataView.photo.imageInfos.image)
    }

    private fun handleUploadStatus(status: FileUploadState) {
        when (status) {
            is FileUploadState.InProgress -> updateViewState(progress = status.progress)
            is FileUploadState.Finished -> updateViewState(isValid = true)
            is FileUploadState.Error -> getErrorHandler()?.invoke(status.throwable)
        }
    }


    //region User actions
    override fun startObservingUploads() {
        val photoStorageDataDto = repository.getAddress()
        // The check and the assignment share the lock, so repeated or concurrent calls cannot
        // start a second upload.
        synchronized(this) {
            if (uploadStatusHandler == null) {
                uploadStatusHandler = ::handleUploadStatus
                useCase.execute(photoStorageDataDto.photo, uploadStatusHandler!!)
            }
        }
    }
    //endregion

    //region View State

    override fun observeViewState(owner: LifecycleOwner, observer: Observer<in PhotosUploadViewState>) {
        viewStateLiveData.observe(owner, observer)
    }

    override fun removeViewStateObserver(owner: LifecycleOwner) {
        viewStateLiveData.removeObservers(owner)
    }

    /**
     * Every update forces Update mode, and null arguments keep the previous values. For example,
     * progress 40 changes only progress and leaves the title, image and validity as they were.
     */
    private fun updateViewState(title: Int? = null, image: Bitmap? = null, progress: Int? = null, isValid: Boolean? = null) {
        val updatedViewState = viewState.copy().apply {
            state = PhotosUploadViewState.PhotosUploadMode.Update
            title?.let { this.title = it }
            image?.let { this.image = it }
            progress?.let { this.progress = it }
            isValid?.let { this.isValid = it }
        }
        setViewState(updatedViewState)
    }

    private fun setViewState(viewState: PhotosUploadViewState) {
        this.viewState = viewState
        Logger.logVerbose(TAG, "view state : $viewState")
        // Setting LiveData.value must happen on the main thread, so every update through this path
        // has to run there.
        viewStateLiveData.value = this.viewState
    }

    override fun setErrorHandler(errorHandler: (Throwable) -> Unit) {
        this.errorHandler = errorHandler
    }

    override fun goBack() {
        navigation?.reset()
    }

    fun getErrorHandler(): ((Throwable) -> Unit)? {
        return errorHandler
    }

    //endregion
}
