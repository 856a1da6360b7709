/*
 * Declares the photo upload screen's actions: start tracking the upload, receive errors, add or
 * remove view-state observers, and go back.
 */
package app.upload7

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.photos.upload.PhotosUploadViewState

interface UploadActions {
    fun startObservingUploads()
    fun setErrorHandler(handler: (Throwable) -> Unit)
    fun observeViewState(owner: LifecycleOwner, observer: Observer<in PhotosUploadViewState>)
    fun removeViewStateObserver(owner: LifecycleOwner)
    fun goBack()
}
