/*
 * Declares the contract for uploading a claim file as a stream of upload states.
 */
package attachments

import kotlinx.coroutines.flow.Flow
import upload2.FileUploadState

interface ClaimAttachmentUploader {

    fun upload(
        filePath: String,
        mimeType: String?,
        category: String,
        claimId: String,
        name: String
    ): Flow<FileUploadState>

}
