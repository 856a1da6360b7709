/*
 * The states a document upload can be in; Uploaded may carry a null url.
 */
package app.wallet.documentupload

sealed class UploadStatus {
    object Idle : UploadStatus()
    object Pending : UploadStatus()
    data class Uploaded(val url: String?) : UploadStatus()
    data class Uploading(val progress: Int) : UploadStatus()
}
