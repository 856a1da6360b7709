/*
 * Receives cumulative upload byte counts and a final completion call.
 */
package app.helpers

interface UploadProgressListener {
    fun onBytesWritten(bytesWritten: Long, totalBytes: Long)
    fun onUploadFinished()
}
