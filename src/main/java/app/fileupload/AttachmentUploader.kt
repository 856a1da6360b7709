package app.fileupload

import kotlinx.coroutines.flow.Flow as Flow2
import upload2.FileUploadState
import fr.melrovik.database.business.fileUpload.entity.FileUploadInfo
import fr.melrovik.database.business.fileUpload.entity.Link

/**
 * Uploading and acknowledging are separate calls. uploadAttachment only reports progress, and
 * acknowledgeUpload is the step that informs the server.
 */
interface AttachmentUploader {
    // Choose the right upload repository for the
    // link type and upload the file
    // return a Flow of upload state in order to give feedback
    fun uploadAttachment(
        fileName: String,
        filePath: String,
        mimeType: String?, // optional
        link: Link,
        saveInDb: Boolean,
    ): Flow2<FileUploadState>

    // Mark a file upload as "acknowledge" for a specific link on the remote
    // server.
    suspend fun acknowledgeUpload(
        fileName: String,
        link: Link,
        userKey: String,
        fileUploadInfo: FileUploadInfo?,
    )
}
