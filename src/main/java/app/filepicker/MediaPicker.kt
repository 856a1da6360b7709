/*
 * Lets the user pick one image with the system photo picker, copies it into a local file and hands
 * that file to the base handler. prepare registers the result callback on the fragment and must
 * run before execute, which launches the picker. The picked Uri is copied on an IO thread and the
 * outcome is observed on the main thread. Each outcome ends either in handleCapturedFile or in a
 * Cancelled or DecodeFailed failure sent to the listener, if one is set.
 */
package app.filepicker

import analytics.EventHandler
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.helpers.addTo
import app.logging.Logger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

internal class MediaPicker : ImageSourceHandler() {
    private var mediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null
    /**
     * Holds the copy subscriptions created in handleResult so they can be disposed together.
     */
    private val disposables = CompositeDisposable()

    companion object {
        private val TAG = MediaPicker::class.java.simpleName
    }

    override fun prepare(
        fragment: Fragment,
        listener: ScanResultListener?,
        tracker: EventHandler?,
    ) {
        // The base class is prepared first, because handleResult later reads fragmentRef and
        // listener from it.
        super.prepare(fragment, listener, tracker)
        // AndroidX requires registerForActivityResult to be called before the fragment is started,
        // so prepare has to run early in the fragment lifecycle.
        mediaLauncher =
            fragment.registerForActivityResult(
                ActivityResultContracts.PickVisualMedia(),
            ) { uri ->
                handleResult(uri)
            }
    }

    /**
     * Copies the picked media into a local file and reports the outcome to the listener.
     */
    private fun handleResult(imageUri: Uri?) {
        if (imageUri != null) {
            Logger.logDebug(TAG, "handleResult : selected URI: $imageUri")
            // The fragment may no longer be available when the picker returns. In that case the
            // pick is reported as Cancelled, because the copier needs a Context.
            val currentContext = fragmentRef?.get()?.context  // cache context locally
            if (currentContext != null) {
                // Log the MIME type to debug if it’s correct
                val type = currentContext.contentResolver.getType(imageUri)
                Logger.logDebug(TAG, "getType$type")
                // The copy runs on Schedulers.io() and its result is delivered on the main thread,
                // so onFileReady and onCopyError run on the UI thread.
                UriFileCopier.copyToCacheObservable(imageUri, currentContext)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        this::onFileReady,
                        { throwable -> onCopyError(imageUri, throwable) },
                    ).addTo(disposables) // Automatically adds to CompositeDisposable

            } else {
                Logger.logDebug(TAG, "handleResult : context is null")
                listener?.onResult(Result.failure(ImagePickerError.Cancelled))
            }
        } else {
            Logger.logDebug(TAG, "handleResult : No media selected")
            // PickVisualMedia returns a null Uri when the user closes the picker without choosing
            // anything.
            listener?.onResult(Result.failure(ImagePickerError.Cancelled))
        }
    }

    /**
     * A null file from the copier is treated like a copy error and reported as DecodeFailed.
     */
    private fun onFileReady(copiedFile: File?) {
        if (copiedFile != null) {
            Logger.logDebug(TAG, "handleResult : success !!")
            handleCapturedFile(copiedFile)
        } else {
            Logger.logDebug(TAG, "handleResult : fail to copy content from $copiedFile !!")
            listener?.onResult(Result.failure(ImagePickerError.DecodeFailed))
        }
    }

    private fun onCopyError(uri: Uri?, throwable: Throwable) {
        Logger.logDebug(
            TAG,
            "handleResult : fail to copy content from $uri !! error -> $throwable",
        )
        listener?.onResult(Result.failure(ImagePickerError.DecodeFailed))
    }

    /**
     * Launches with ImageOnly so that videos cannot be chosen. If prepare was never called, the
     * launcher is null and this does nothing.
     */
    override fun execute() {
        super.execute()
        // Launch the system photo picker UI
        mediaLauncher?.launch(
            androidx.activity.result.PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly,
            ),
        )
    }
}
