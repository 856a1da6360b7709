/*
 * Copies the content behind a Uri into the app cache directory, naming the copy .pdf or .jpg by
 * what it contains. It exposes this as a Single that copies on each subscription and emits the
 * file or an error.
 */
package app.filepicker

import android.content.Context
import android.net.Uri
import app.helpers.toIsoUtcString
import app.text2.isPdfFile
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import streams.copyToFile
import java.io.File
import java.util.Date

internal object UriFileCopier {

    private val TAG = UriFileCopier::class.java.simpleName

    private fun copyAndEmit(uri: Uri, context: Context, emitter: SingleEmitter<File>) {
        try {
            val file = copyToCacheFile(uri, context)
            if (file == null) {
                // A null file means the resolver opened no stream for the Uri.
                emitter.onError(Exception("Failed to copy file"))
            } else {
                emitter.onSuccess(file)
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    private fun copyToCacheFile(uri: Uri, context: Context): File? {
        val inputStream = context.contentResolver
            .openInputStream(uri) ?: return null

        val uploadTimestamp = Date().toIsoUtcString()

        val temp = File.createTempFile(
            "UPLOAD_${uploadTimestamp}_",
            "",
            context.cacheDir
        )
        inputStream.copyToFile(temp)
        // Marks the unsuffixed copy for deletion when the VM exits, as is done for the renamed
        // file below.
        temp.deleteOnExit()
        // The type is detected from the copied bytes, not the Uri, so anything not detected as PDF
        // is treated as JPEG.
        val suffix = when {
            temp.isPdfFile() -> ".pdf"
            else -> ".jpg"
        }

        // Move the copy to a file whose extension matches its content
        val renamed = File.createTempFile(
            "UPLOAD_${uploadTimestamp}_",
            suffix,
            context.cacheDir
        )
        temp.renameTo(renamed)
        renamed.deleteOnExit()

        return renamed
    }

    fun copyToCacheObservable(uri: Uri, context: Context): Single<File> {
        return Single.create<File> { emitter ->
            copyAndEmit(uri, context, emitter)
        }
    }
}
