/*
 * Turns a remote claim-file upload into a flow of upload states: progress callbacks become
 * InProgress emissions, then one Finished or Error state follows once the upload result returns.
 */
package attachments

import priteno.AttachmentUploadClaimRepository as UploadClaimRemote
import fr.melrovik.database.business.fileUpload.entity.FileUploadInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import upload2.FileUploadState

class AttachmentUploadClaimRepository(private val uploadClaimRemote: UploadClaimRemote) : ClaimAttachmentUploader {

    override fun upload(
        filePath: String,
        mimeType: String?,
        category: String,
        claimId: String,
        name: String
    ): Flow<FileUploadState> = channelFlow {
        // The progress callback uses trySend because it cannot suspend, so if the channel buffer
        // is full that progress update is dropped instead of blocking.
        val resultInsertion = uploadClaimRemote.uploadClaimFile(
            filePath = filePath,
            category = category,
            claimId = claimId
        ) { progress ->
            channel.trySend(FileUploadState.InProgress(progress))
        }
        // The uploaded id and url are kept; the mime type and name come from the caller.
        resultInsertion.onSuccess { uploadedFile ->
            send(
                FileUploadState.Finished(
                    fileUploadInfo = FileUploadInfo(
                        id = uploadedFile.id,
                        url = uploadedFile.url,
                        contentType = mimeType,
                        category = category,
                        name = name
                    )
                )
            )
        }

        resultInsertion.onFailure { throwable ->
            send(FileUploadState.Error(throwable))
        }
        // Closes the channel so collectors see completion right after the final Finished or Error
        // state.
        channel.close()
    }
}
