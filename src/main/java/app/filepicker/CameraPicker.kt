/*
 * Takes a photo with the device camera: execute asks for CAMERA permission through the base
 * class's fragment, then a temp JPEG is created in the cache directory, exposed through a
 * FileProvider URI and handed to the TakePicture launcher. The callback checks that the saved file
 * decodes before passing it to handleCapturedFile. Cancellation, denial, file-creation and decode
 * failures reach the listener as failed Results. prepare must run before execute, since it
 * registers the launcher.
 */
package app.filepicker

import android.Manifest
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import analytics.EventHandler
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import app.helpers.toIsoUtcString
import app.logging.Logger
import com.github.florent37.runtimepermission.RuntimePermission
import java.io.File
import java.io.IOException
import java.util.Date

internal class CameraPicker : ImageSourceHandler() {

    /**
     * Absolute path of the latest file from createImageFile. handleResult reads it back when the
     * camera returns, since the TakePicture result only carries a success flag.
     */
    private var imagePath: String? = null

    /**
     * Registered in prepare; while it is null, launchCamera still creates the file but starts no
     * camera.
     */
    private var takePictureLauncher: ActivityResultLauncher<Uri>? = null

    private fun createImageFile(context: Context): File {
        Logger.logDebug(TAG, "createImageFile, context = $context")

        val timestamp = Date().toIsoUtcString()
        val storageDir = context.cacheDir
        return File.createTempFile(
            "JPEG_${timestamp}_",
            ".jpg",
            storageDir
        ).also {
            it.deleteOnExit()
            imagePath = it.absolutePath
        }
    }

    private fun handleResult(success: Boolean) {
        if (success) {
            val photoPath = imagePath
            // The bitmap is decoded only to check that the camera wrote a readable image; a
            // missing or corrupt file yields null and a DecodeFailed result.
            val bitmap = BitmapFactory.decodeFile(photoPath)
            if (bitmap == null || photoPath == null) {
                Logger.logDebug(
                    TAG,
                    "handleResult : fail decoding bitmap = $bitmap or imagePath = $photoPath !!"
                )
                listener?.onResult(Result.failure(ImagePickerError.DecodeFailed))
            } else {
                Logger.logDebug(
                    TAG,
                    "handleResult : success !!"
                )
                handleCapturedFile(File(photoPath))
            }
        } else {
            Logger.logDebug(
                TAG,
                "handleResult : fail Cancel !!"
            )
            listener?.onResult(Result.failure(ImagePickerError.Cancelled))
        }
    }

    private fun launchCamera(fragment: Fragment) {
        Logger.logDebug(TAG, "launchCamera, fragment = $fragment")

        val context = fragment.requireContext()

        // On IOException the listener gets FileCreationFailed and null is returned, so the let
        // below skips the launch.
        val photoFile: File? = try {
            createImageFile(context)
        } catch (ex: IOException) {
            Logger.logError(
                TAG,
                "launchCamera, File create failed with error = $ex",
                ex
            )
            listener?.onResult(Result.failure(ImagePickerError.FileCreationFailed))
            null
        }

        photoFile?.let {
            Logger.logDebug(
                TAG,
                "launchCamera, photoFile ($it) was successfully created"
            )

            // The camera app writes to this content URI rather than to the raw path; the authority
            // must match a FileProvider declared for the app.
            val photoUri: Uri = FileProvider.getUriForFile(
                context,
                "fr.melrovik.app",
                photoFile
            )

            takePictureLauncher?.launch(photoUri)
        }
    }

    private fun onPictureResult(success: Boolean) {
        handleResult(success)
    }

    private fun requestCameraPermission() {
        Logger.logDebug(TAG, "requestPermission")

        // If the fragment is no longer reachable, nothing happens and the listener is never
        // called.
        val fragment = fragmentRef?.get()

        if (fragment != null) {
            RuntimePermission.askPermission(
                fragment,
                Manifest.permission.CAMERA
            ).onAccepted {
                onPermissionGranted(fragment)
            }.onDenied {
                onPermissionDenied()
            }.ask()
        }
    }

    private fun onPermissionGranted(fragment: Fragment) {
        Logger.logDebug(
            TAG,
            "askPermission, permission accepted"
        )
        launchCamera(fragment)
    }

    private fun onPermissionDenied() {
        Logger.logDebug(
            TAG,
            "askPermission, permission denied"
        )
        listener?.onResult(Result.failure(ImagePickerError.PermissionDenied))
    }

    override fun execute() {
        super.execute()

        requestCameraPermission()
    }

    override fun prepare(
        fragment: Fragment,
        listener: ScanResultListener?,
        tracker: EventHandler?
    ) {
        super.prepare(fragment, listener, tracker)

        // AndroidX requires registerForActivityResult before the fragment is started, which is why
        // this happens in prepare and not in execute.
        takePictureLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { onPictureResult(it) }
    }

    companion object {
        private val TAG: String = CameraPicker::class.java.simpleName
    }
}
