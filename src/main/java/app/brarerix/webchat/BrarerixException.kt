/*
 * Defines the closed set of failures raised around the chat: a download whose url or file name
 * could not be extracted, a malformed url, a download manager failure, and a failed fetch of the
 * user hash. Each case builds its own message from its private properties. Only MalformedUrl and
 * UserHashError forward a cause to Exception.
 */
package app.brarerix.webchat

sealed class BrarerixException(
    private val reason: String? = null,
    private val internalException: Throwable? = null
) : Exception(reason, internalException) {
    data class UrlOrFilenameNotFound(
        private val originalUrl : String,
        private val urlStrip : String,
        private val fileName : String
    ) : BrarerixException("Brarerix Download : Url or the FileName was not found for download attachment on Brarerix with originalUrl : $originalUrl, and parameters extracted : url : $urlStrip, fileName : $fileName")

    data class MalformedUrl(
        private val originalUrl: String,
        private val exception: Exception?=null
        ) : BrarerixException("Brarerix Download : Malformed URL with url : $originalUrl",exception)

    data class DownloadManagerFailed(
        private val originalUrl: String,
        private val urlStrip : String,
        private val fileName: String,
    ) : BrarerixException("Brarerix Download : Download manager failed to download with originalUrl : $originalUrl, and parameters extracted : url : $urlStrip, fileName : $fileName")

    data class UserHashError(private val internalException: Throwable?) : BrarerixException("Error on fetching hash for connected user", internalException)
}
