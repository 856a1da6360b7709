package fr.melrovik.melrovikApi.common

/**
 * An upload listener told how many bytes of the body went out so far.
 */
interface ProgressListener : UploadListener {
    fun update(bytesWritten: Long, contentLength: Long)
}
