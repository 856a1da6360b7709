/*
 * Wraps an OkHttp request body so its bytes pass through a ProgressSink as they are written. The
 * flush pushes any bytes still held by the buffered wrapper before completion is reported to the
 * listener.
 */
package app.helpers

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.buffer

class ProgressRequestBody(
    private val requestBody: RequestBody,
    private val listener: UploadProgressListener?
) : RequestBody() {

    override fun contentLength(): Long = requestBody.contentLength()
    override fun contentType(): MediaType? = requestBody.contentType()

    override fun writeTo(sink: BufferedSink) {
        val progressSink = ProgressSink(sink, this, listener).buffer()
        requestBody.writeTo(progressSink)
        progressSink.flush()
        listener?.onUploadFinished()
    }
}
