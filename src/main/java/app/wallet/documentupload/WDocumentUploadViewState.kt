/*
 * Screen state: view data plus the picked file's properties and upload status.
 */
package app.wallet.documentupload

data class WDocumentUploadViewState(
    val viewData: WDocumentUploadViewData,
    val fileProperties: FileProperties?,
    val uploadStatus: UploadStatus
) {
    /**
     * True only with a file and an Uploaded status, even if its url is null.
     */
    val isUploaded: Boolean
        get() = fileProperties != null && uploadStatus is UploadStatus.Uploaded
}
