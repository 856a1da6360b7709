/*
 * Lets the user open an image or PDF document, copies it into a local file and routes it by type.
 * prepare registers an OpenDocument callback and must run before execute launches the picker. The
 * picked Uri is copied on an IO thread and observed on the main thread. A PDF is wrapped by
 * deliverPdf into an ImagePickerResult with upload metadata read from a ClaimTracker, and any
 * other file goes to the base class through handleCapturedFile. A missing Uri, context or copied
 * file ends as a Cancelled or DecodeFailed failure for the listener.
 */
package app.filepicker

import analytics.EventHandler
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.helpers.addTo
import app.tracking3.ClaimTracker
import app.logging.Logger
import app.text2.BitmapUtils
import app.text2.isPdfFile
import app.validation.UploadConfig
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

internal class PdfPicker : ImageSourceHandler() {
    /**
     * Keeps the copy subscriptions created in handleResult so they can be disposed together.
     */
    private val disposables = CompositeDisposable()

    companion object {
        private val TAG = PdfPicker::class.java.simpleName
    }

    private var context: Context? = null
    private var pickLauncher: ActivityResultLauncher<Array<String>>? = null

    override fun prepare(
        fragment: Fragment,
        listener: ScanResultListener?,
        tracker: EventHandler?,
    ) {
        super.prepare(fragment, listener, tracker)

        // OpenDocument returns a Uri for one document matching the MIME types passed to launch, or
        // null when the user backs out. Registration must happen before the fragment is started.
        pickLauncher =
            fragment.registerForActivityResult(
                ActivityResultContracts.OpenDocument(),
            ) { uri ->
                handleResult(uri)
            }
    }

    private fun handleResult(imageUri: Uri?) {
        if (imageUri != null) {
            Logger.logDebug(TAG, "handleResult : selected URI: $imageUri")
            // If the fragment is gone when the result arrives, the pick is reported as Cancelled,
            // because the copier needs a Context.
            val currentContext = fragmentRef?.get()?.context  // cache context locally
            if (currentContext != null) {
                // Copying happens on Schedulers.io() and both callbacks run on the main thread.
                UriFileCopier.copyToCacheObservable(imageUri, currentContext)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        this::onFileReady,
                        { throwable -> onCopyError(imageUri, throwable) },
                    )
                    .addTo(disposables) // Automatically adds to CompositeDisposable

            } else {
                Logger.logDebug(TAG, "handleResult : context is null")
                listener?.onResult(Result.failure(ImagePickerError.Cancelled))
            }
        } else {
            Logger.logDebug(TAG, "handleResult : fail Cancel !!")
            listener?.onResult(Result.failure(ImagePickerError.Cancelled))
        }
    }

    private fun onFileReady(copiedFile: File?) {
        // The type check runs on the local copy. A copy that isPdfFile() accepts goes to
        // deliverPdf, while any other non-null copy, such as an image, is handled by the base
        // class.
        if (copiedFile != null && copiedFile.isPdfFile()) {
            Logger.logDebug(TAG, "handleResult : success !!")
            deliverPdf(copiedFile)
        } else if (copiedFile != null) {
            Logger.logDebug(TAG, "handleResult : success !!")
            handleCapturedFile(copiedFile)
        } else {
            Logger.logDebug(TAG, "handleResult : fail to copy content from $copiedFile !!")
            listener?.onResult(Result.failure(ImagePickerError.DecodeFailed))
        }
    }

    /**
     * Copy errors and a null copy both end as DecodeFailed, so the listener cannot tell them
     * apart.
     */
    private fun onCopyError(uri: Uri?, throwable: Throwable) {
        Logger.logDebug(
            TAG,
            "handleResult : fail to copy content from $uri !! error -> $throwable",
        )
        listener?.onResult(Result.failure(ImagePickerError.DecodeFailed))
    }

    /**
     * Wraps the PDF in an ImagePickerData and notifies the listener.
     * Also attaches metadata from the tracker.
     */
    private fun deliverPdf(pdfFile: File) {
        // Preview icon for the PDF, only built when a context is set.
        val placeholderBitmap: Bitmap? = (context ?: fragmentRef?.get()?.context)?.let { ctx ->
            val iconResId = 2131231532
            // With neither the context field nor the fragment's context available, the bitmap
            // stays null and the PDF is still delivered, just without a preview.
            BitmapUtils.fromDrawableRes(ctx, iconResId)
        }

        // The Uri points at the local copy, not at the document originally picked.
        val uri: Uri = Uri.fromFile(pdfFile)
        val imagePath: String = pdfFile.path
        val displayName: String = pdfFile.name
        // The MIME type is fixed since the file is known to be a PDF.
        val pdfData = ImagePickerData(
            uri = uri,
            imagePath = imagePath,
            mimeType = "application/pdf",
            imageBitmap = placeholderBitmap,
            fileName = displayName,
        )

        // Read the upload details from the claim tracker, if any
        val claimTracker = tracker as? ClaimTracker
        // Falls back to false when the tracker is missing, is not a ClaimTracker, or has no
        // instruction type. If there is no ClaimTracker, every claim field in the metadata below
        // is null as well.
        val isForeign = claimTracker?.instructionType?.isForeignDriverLicence() ?: false

        // Build metadata
        val metadata = UploadMetadata(
            isForeignDrivingLicense = isForeign,
            attachment = claimTracker?.attachmentType,
            origin = claimTracker?.origin,
            reason = claimTracker?.reason,
            instructionType = claimTracker?.instructionType,
            pickerType = claimTracker?.choice,
            imagePath = pdfFile.path,
        )

        val result = ImagePickerResult(
            imagePickerData = pdfData,
            metadata = metadata,
        )
        // Within this class, this is the only path that reports success directly. If no listener
        // is set, the result is dropped.
        listener?.onResult(Result.success(result))
    }

    /**
     * Allows the configured image MIME type plus PDF. If prepare was never called, the launcher is
     * null and nothing opens.
     */
    override fun execute() {
        super.execute()

        // Launch the OpenDocument picker
        pickLauncher?.launch(
            arrayOf(
                UploadConfig.MimeTypes.imageMimeType,
                "application/pdf",
            ),
        )
    }
}
