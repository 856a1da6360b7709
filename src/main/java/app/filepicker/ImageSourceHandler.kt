/*
 * Base class for image sources that turns a captured file into an upload-ready result for a
 * listener. prepare stores a weak fragment reference, the listener and the tracker, and subclasses
 * call handleCapturedFile once they have a local file. That file is compressed, decoded to a
 * bitmap with Glide, and paired with UploadMetadata filled from the tracker when it is a
 * ClaimTracker. The listener receives a success result carrying either the decoded bitmap or, if
 * decoding fails, a bitmap loaded from a drawable resource.
 */
package app.filepicker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import app.helpers.MimeTypeResolver
import app.tracking3.ClaimTracker
import app.text2.BitmapUtils
import app.wallet.proofs.PictureCompressor
import analytics.EventHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.logging.Logger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import java.io.File
import java.lang.ref.WeakReference

abstract class ImageSourceHandler {
    companion object {
        private val TAG = ImageSourceHandler::class.java.simpleName
    }

    // region ImagePicker Properties
    @JvmField protected var fragmentRef: WeakReference<Fragment>? = null
    @JvmField protected var listener: ScanResultListener? = null
    @JvmField protected var tracker: EventHandler? = null
    private var compressor = PictureCompressor()
    // endregion

    open fun prepare(
        fragment: Fragment,
        listener: ScanResultListener?,
        tracker: EventHandler?,
    ) {
        Logger.logDebug(TAG, "prepare, fragment = $fragment | delegate = $listener")
        // The fragment is held weakly so this handler does not keep a destroyed fragment alive;
        // every use goes through get() and handles null.
        this.fragmentRef = WeakReference(fragment)
        this.listener = listener
        this.tracker = tracker
    }

    open fun execute() {
        Logger.logDebug(TAG, "execute")
    }

    protected fun getFragmentRef(): WeakReference<Fragment>? = this.fragmentRef

    protected fun getListener(): ScanResultListener? = this.listener

    protected fun getTracker(): EventHandler? = this.tracker

    /**
     * Compresses through PictureCompressor and decodes the compressed file in its callback;
     * without a live fragment context it reports Cancelled instead.
     */
    protected fun handleCapturedFile(capturedFile: File) {
        fragmentRef?.get()?.context?.let { context ->
            compressor.execute(context, capturedFile) { compressedFile ->
                loadCompressedImage(context, compressedFile)
            }
        } ?: run {
            Logger.logDebug(TAG, "handleResultForImage : context is null")
            listener?.onResult(Result.failure(ImagePickerError.Cancelled))
        }
    }

    private fun loadCompressedImage(
        context: Context,
        file: File,
    ) {
        val imagePath = file.path
        // The MIME type is guessed from the file path and normalized through OkHttp's parser, so
        // an unparseable type stays null.
        val mimeType = MimeTypeResolver.mimeTypeFromUrl(imagePath).toMediaTypeOrNull()?.toString()
        // Any other tracker type leaves every claim field null and isForeignDrivingLicense false.
        val claimTracker = tracker as? ClaimTracker
        val metaData =
            UploadMetadata(
                isForeignDrivingLicense = claimTracker?.instructionType?.isForeignDriverLicence() ?: false,
                attachment = claimTracker?.attachmentType,
                origin = claimTracker?.origin,
                reason = claimTracker?.reason,
                instructionType = claimTracker?.instructionType,
                pickerType = claimTracker?.choice,
                imagePath = imagePath,
            )

        // Using the application context ties the Glide request to the application rather than to
        // the fragment's lifecycle.
        Glide
            .with(context.applicationContext)
            .asBitmap()
            .load(imagePath)
            .into(CompressedImageTarget(file, imagePath, mimeType, metaData, this, context))
    }

    class CompressedImageTarget(
        private val file: File,
        private val imagePath: String,
        private val mimeType: String?,
        private val metaData: UploadMetadata,
        private val handler: ImageSourceHandler,
        private val context: Context,
    ) : CustomTarget<Bitmap>() {
        /**
         * Nothing needs releasing, because the bitmap is only forwarded to the listener.
         */
        override fun onLoadCleared(placeholder: Drawable?) {}

        // Falls back to a placeholder bitmap so the picked file is still delivered
        override fun onLoadFailed(errorDrawable: Drawable?) {
            val bitmap = BitmapUtils.fromDrawableRes(context, 2131231530)
            val pickerData = ImagePickerData(file.toUri(), imagePath, mimeType, bitmap, file.name)
            val pickerResult = ImagePickerResult(pickerData, metaData)
            handler.getListener()?.onResult(Result.success(pickerResult))
        }

        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?,
        ) {
            // The decoded bitmap is delivered together with the compressed file's URI, path, name
            // and MIME type.
            val pickerData = ImagePickerData(file.toUri(), imagePath, mimeType, resource, file.name)
            val pickerResult = ImagePickerResult(pickerData, metaData)
            handler.getListener()?.onResult(Result.success(pickerResult))
        }
    }
}
