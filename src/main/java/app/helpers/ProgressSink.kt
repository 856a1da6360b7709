/*
 * Forwards each write to the wrapped sink. It then reports the running total of bytes written
 * together with the body's contentLength, which OkHttp uses -1 for when the length is unknown.
 */
package app.helpers

import okhttp3.RequestBody
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

class ProgressSink(
    sink: Sink,
    private val requestBody: RequestBody,
    private val listener: UploadProgressListener?
) : ForwardingSink(sink) {

    private var bytesWritten = 0L

    override fun write(source: Buffer, byteCount: Long) {
        super.write(source, byteCount)
        bytesWritten += byteCount
        listener?.onBytesWritten(bytesWritten, requestBody.contentLength())
    }
}
