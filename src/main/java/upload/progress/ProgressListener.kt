/*
 * Upload progress callback reporting a percentage together with sent and total byte counts.
 */
package upload.progress

interface ProgressListener {

    fun reportProgress(percent: Int, bytesSent: Long, totalBytes: Long)
}
