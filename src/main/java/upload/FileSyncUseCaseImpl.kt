/*
 * Runs one sync pass over locally stored file uploads in two phases. First it uploads each entity
 * found in the PENDING or UPLOADING state and streams the uploader's progress back into the local
 * repository. Then it acknowledges each entity in the UPLOADED state and marks it COMPLETED. The
 * phases must run in this order so that uploads finishing in the first phase are acknowledged in
 * the same pass.
 */
package upload

import app.fileupload.AttachmentUploader
import app.fileupload.FileUploadRepository
import app.logging.Logger
import app.upload2.FileUploadEntity.UploadState
import fr.melrovik.database.business.fileUpload.entity.FileUploadInfo
import upload2.FileUploadState
import kotlin.coroutines.cancellation.CancellationException

class FileSyncUseCaseImpl(
    private val localRepository: FileUploadRepository,
    private val remoteRepository: AttachmentUploader,
) : FileSyncUseCase {
    override suspend fun syncFileUploads() {
        handlePendingFile()
        handleUploadedFiles()
    }

    private suspend fun handlePendingFile() {
        Logger.logDebug("FileUpload", "handlePendingFile")
        val files = localRepository.findByStates(
            UploadState.PENDING,
            UploadState.UPLOADING,
        )

        // An empty result logs success and returns before any upload is tried.
        files.takeIf { it.isEmpty() }?.let {
            Logger.logDebug("FileUpload", "handlePendingFile => oK")
            return
        }

        // Files are uploaded one after another, and the per-file try keeps one failure from
        // stopping the rest.
        files.forEachIndexed { index, entity ->
            val msgIndex = "$index/${files.size - 1}"
            // The counter is zero-based over the last index, so three files log 0/2, 1/2 and 2/2.
            Logger.logDebug("FileUpload", "Upload file $msgIndex for entity $entity")
            try {
                // Whether the entity's contract exists locally decides the saveInDb flag passed to
                // the uploader.
                val hasContract = localRepository.hasContract(entity.contractId)
                remoteRepository.uploadAttachment(
                    fileName = entity.fileName,
                    filePath = entity.path,
                    mimeType = entity.mimeType,
                    link = entity.link,
                    saveInDb = hasContract
                ).collect { uploadState ->
                    val fileProgress = when (uploadState) {
                        is FileUploadState.InProgress -> FileProgress(
                            uploadState.progress,
                            UploadState.UPLOADING
                        )

                        is FileUploadState.Finished -> FileProgress(
                            100,
                            UploadState.UPLOADED,
                            uploadState.fileUploadInfo
                        )

                        is FileUploadState.Error -> FileProgress(null, UploadState.ERROR)
                    }
                    // This compares against the state the entity had when it was read, not the
                    // last stored one. An entity read as PENDING gets a full update on every
                    // emission, while one read as UPLOADING only has its percentage and file info
                    // updated until it finishes or fails.
                    if (fileProgress.state != entity.state) {
                        Logger.logDebug(
                            "FileUpload",
                            "Received( $msgIndex) Update state $uploadState"
                        )
                        // A null progress or file info, as produced for an error, keeps the stored
                        // value.
                        localRepository.updateEntity(
                            entity.copy(
                                uploadPercentage = fileProgress.progress
                                    ?: entity.uploadPercentage,
                                state = fileProgress.state,
                                fileInfo = fileProgress.fileInfo ?: entity.fileInfo,
                            )
                        )
                    } else {
                        Logger.logDebug("FileUpload", "Received( $msgIndex) Update percentage")
                        localRepository.updatePercentage(
                            entity.id,
                            fileProgress.progress ?: entity.uploadPercentage,
                            fileProgress.fileInfo ?: entity.fileInfo,
                        )
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops instead of the file being marked
                // as failed.
                throw e
            } catch (e: Exception) {
                Logger.logError("FileUpload", "unable to send file $entity", e)
                // Any other failure marks this file ERROR, which keeps it out of the
                // PENDING/UPLOADING query on later passes.
                localRepository.updateState(entity.id, UploadState.ERROR)
            }
        }
        Logger.logDebug("FileUpload", "handlePendingFile => oK")
    }

    private suspend fun handleUploadedFiles() {
        val entities = localRepository.findByStates(UploadState.UPLOADED)
        Logger.logDebug("FileUpload", "${entities.size} files to acknowledge")
        if (entities.isEmpty()) {
            return
        }
        entities.forEach { entity ->
            try {
                Logger.logDebug("FileUpload", "$entity to acknowledge")
                remoteRepository.acknowledgeUpload(
                    fileName = entity.fileName,
                    link = entity.link,
                    userKey = entity.userKey,
                    fileUploadInfo = entity.fileInfo,
                )
                // Only a successful acknowledgement moves the entity to COMPLETED; on failure it
                // stays UPLOADED and is queried again on the next sync.
                localRepository.updateState(entity.id, UploadState.COMPLETED)
            } catch (e: Exception) {
                Logger.logError("FileUpload", "Unable to acknowledge file $entity", e)
            }
        }
    }

    /**
     * Result of mapping one upload emission: Finished gives 100 with its file info, InProgress
     * gives its reported percentage, and Error gives a null progress.
     */
    private data class FileProgress(
        val progress: Int?,
        val state: UploadState,
        val fileInfo: FileUploadInfo? = null,
    )
}
