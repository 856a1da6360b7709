/*
 * Download outcomes as a sealed hierarchy; since each state is an Exception, it can be thrown or
 * emitted as an error.
 */
package app.download.result

sealed class DownloadState : Exception() {
    object Idle : DownloadState()
    data class BadUrl(val url: String) : DownloadState()
    data class DownloadFailed(val error: Throwable) : DownloadState()
}
