/*
 * Lets a fragment capture one page with the ML Kit document scanner and pass it into the base
 * handler's image pipeline. prepare must run before execute: it stores the fragment and listener,
 * registers the activity-result callback that reads the scanned page, and prepares a camera
 * fallback. execute asks the scanner client for a start intent and launches it, and switches to
 * the camera picker if that request fails. A scanned page URI is copied to a cache file on an IO
 * thread, then returned on the main thread to handleCapturedFile, and each failure path reports an
 * ImagePickerError through the listener.
 */
package app.filepicker

import android.app.Activity
import android.content.IntentSender
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.helpers.addTo
import analytics.EventHandler
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning
import com.google.mlkit.vision.documentscanner.GmsDocumentScanner
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.logging.Logger

class GoogleDocumentScanner : ImageSourceHandler() {
    companion object {
        private val TAG = GoogleDocumentScanner::class.java.simpleName
    }

    /**
     * Set only in prepare, so a launch attempted before prepare is skipped by the safe call.
     */
    private var documentScanLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    // Camera picker used when the document scanner cannot be started
    private val fallbackCamera by lazy { CameraPicker() }

    private val disposables = CompositeDisposable()

    /**
     * Configured for one page, JPEG output and no gallery import, so a successful result carries
     * at most one image.
     */
    private val scannerClient: GmsDocumentScanner =
        GmsDocumentScanning.getClient(
            GmsDocumentScannerOptions
                .Builder()
                .setGalleryImportAllowed(false)
                .setPageLimit(1)
                .setResultFormats(GmsDocumentScannerOptions.RESULT_FORMAT_JPEG)
                .setScannerMode(3)
                .build(),
        )

    override fun prepare(
        fragment: Fragment,
        listener: ScanResultListener?,
        tracker: EventHandler?,
    ) {
        super.prepare(fragment, listener, tracker)
        // AndroidX requires this registration before the fragment is started and throws otherwise,
        // which is why it happens in prepare rather than execute.
        this.documentScanLauncher =
            fragment.registerForActivityResult(
                ActivityResultContracts.StartIntentSenderForResult(),
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    Logger.logDebug(TAG, "Scan ActivityResult : RESULT_OK")
                    val scanningResult = GmsDocumentScanningResult.fromActivityResultIntent(result.data)
                    // Only the first page is used; a missing result or an empty page list reports
                    // DecodeFailed.
                    scanningResult?.pages?.firstOrNull()?.let { page ->
                        val selectedImageUri: Uri? = page.imageUri
                        handleResult(selectedImageUri)
                    } ?: run {
                        Logger.logDebug(TAG, "Scan ActivityResult : no image found")
                        listener?.onResult(Result.failure(ImagePickerError.DecodeFailed))
                    }
                } else {
                    // Any result code other than RESULT_OK is treated as a cancellation, not only
                    // RESULT_CANCELED.
                    Logger.logDebug(TAG, "Scan ActivityResult : RESULT_CANCELED")
                    listener?.onResult(Result.failure(ImagePickerError.Cancelled))
                }
            }
        // The fallback camera gets the same listener and tracker, so its results reach the caller
        // the same way scanner results do.
        this.fallbackCamera.prepare(fragment, listener, tracker)
    }

    /**
     * A null URI or a missing fragment context reports Cancelled. A null cached file or a copy
     * error reports DecodeFailed. Only a successfully copied file continues to compression.
     */
    private fun handleResult(selectedImageUri: Uri?) {
        selectedImageUri?.let {
            Logger.logDebug(TAG, "handleResult : selected URI: $it")
            getFragmentRef()?.get()?.context?.let { context ->
                UriFileCopier
                    .copyToCacheObservable(it, context)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { cachedFile ->
                            cachedFile?.let { file ->
                                Logger.logDebug(TAG, "handleResult : success !!")
                                this.handleCapturedFile(file)
                            } ?: run {
                                Logger.logDebug(TAG, "handleResult : fail to copy content from $cachedFile !!")
                                getListener()?.onResult(Result.failure(ImagePickerError.DecodeFailed))
                            }
                        },
                        { error ->
                            Logger.logDebug(TAG, "handleResult : fail to copy content from $it !! error -> $error")
                            getListener()?.onResult(Result.failure(ImagePickerError.DecodeFailed))
                        },
                    ).addTo(disposables)
            } ?: run {
                Logger.logDebug(TAG, "handleResult : context is null")
                getListener()?.onResult(Result.failure(ImagePickerError.Cancelled))
            }
        } ?: run {
            Logger.logDebug(TAG, "handleResult : fail Cancel !!")
            getListener()?.onResult(Result.failure(ImagePickerError.Cancelled))
        }
    }

    private fun launchScanner(fragment: Fragment) {
        Logger.logDebug(TAG, "launchScanner, fragment = $fragment")
        // requireActivity throws if the fragment is no longer attached to an activity.
        val task: Task<IntentSender> = scannerClient.getStartScanIntent(fragment.requireActivity())
        task
            .addOnSuccessListener { intent ->
                Logger.logDebug(TAG, "launchScanner, addOnSuccessListener")
                this.documentScanLauncher?.launch(IntentSenderRequest.Builder(intent).build())
            }.addOnFailureListener {
                // When no start intent can be obtained, the error goes to the tracker and the
                // camera picker takes over the same capture request.
                Logger.logError(TAG, "launchScanner, addOnFailureListener : ${it.localizedMessage}", it)
                getTracker()?.onError(it)
                Logger.logDebug(TAG, "launchScanner, use camera as a backup")
                fallbackCamera.execute()
            }
    }

    override fun execute() {
        super.execute()
        // If the fragment has already been collected, nothing is launched and the listener
        // receives no callback.
        getFragmentRef()?.get()?.let { fragment ->
            launchScanner(fragment)
        }
    }
}
