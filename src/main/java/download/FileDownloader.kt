/*
 * Turns a file on disk into an OkHttp request body whose write progress reaches an optional
 * ProgressCallback as whole percentages. download builds the body from the path and MIME type,
 * then wraps it in ProgressRequestBody with a CallbackAdapter, which converts byte counts into
 * callback calls.
 */
package download

import app.helpers.ProgressCallback
import app.helpers.ProgressRequestBody
import app.helpers.UploadProgressListener
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

object FileDownloader {

    fun download(path: String, mimeType: String?, callback: ProgressCallback?): ProgressRequestBody {

        val file = File(path)

        // A null mimeType, or one OkHttp cannot parse, gives a null media type instead of
        // throwing.
        val mime = mimeType?.toMediaTypeOrNull()
        val body = file.asRequestBody(mime)
        val adapted = CallbackAdapter(callback)

        return ProgressRequestBody(body, adapted)
    }

    // Forwards upload progress to the callback as a percentage.
    class CallbackAdapter internal constructor(
        private val callback: ProgressCallback?
    ): UploadProgressListener {

        override fun onUploadFinished() {
            callback?.onFinished()
        }

        override fun onBytesWritten(bytesWritten: Long, contentLength: Long) {

            // Multiplies before dividing so integer division keeps precision: 512 of 2048 bytes
            // gives 51200 / 2048 = 25, and 1 of 3 bytes truncates to 33.
            val percent = (100 * bytesWritten) / contentLength
            callback?.onPercentChanged(percent.toInt())
        }
    }
}
