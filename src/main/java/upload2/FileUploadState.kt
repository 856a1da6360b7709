/*
 * Represents an upload as one of three states: an integer progress, finished with FileUploadInfo,
 * or failed with a Throwable.
 */
package upload2

import fr.melrovik.database.business.fileUpload.entity.FileUploadInfo

sealed class FileUploadState {
    data class InProgress(val progress: Int) : FileUploadState()
    data class Finished(val fileUploadInfo: FileUploadInfo) : FileUploadState()
    data class Error(val throwable: Throwable) : FileUploadState()
}
