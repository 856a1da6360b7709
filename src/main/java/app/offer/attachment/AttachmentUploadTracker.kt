/*
 * Tracks upload progress for document attachments by changing the held view data in place and
 * raising a flag when anything has changed since the last snapshot. updateStatus finds the
 * matching attachment, rewrites its upload state and sets the phase to Updated. takeSnapshot
 * returns a copy of the data and resets the phase to Nothing. Both run under the instance lock, so
 * state shows whether an update has happened since the previous snapshot.
 */
package app.offer.attachment

import android.graphics.Bitmap
import upload2.FileUploadState
import ps.upload.PSUploadDocumentsAttachment
import ps.upload.PSUploadDocumentsViewData

class AttachmentUploadTracker(private var data: PSUploadDocumentsViewData) {

    private var uploadState = UploadPhase.Nothing

    val state: UploadPhase get() = uploadState

    fun updateStatus(uploadStatus: AttachmentUpload) =
        synchronized(this) {
            data.attachmentsSections.forEach { section ->
                section.attachments.find {
                    // find picks only the first attachment of this type in each section, but every
                    // section is searched, so a type listed in two sections is updated in both.
                    it.attachment == uploadStatus.attachmentType
                }?.apply {
                    // Inside apply, the bare name uploadState means the attachment's own field, so
                    // the tracker's phase needs the label; the assignments below change the
                    // attachment, not the phase.
                    this@AttachmentUploadTracker.uploadState = UploadPhase.Updated
                    // A failed upload goes back to Idle and loses its progress, while Finished
                    // carries the bitmap and MIME type, and either may be null.
                    when (val status = uploadStatus.status) {
                        is FileUploadState.InProgress ->
                            uploadState =
                                PSUploadDocumentsAttachment.UploadState.UploadInProgress(status.progress)
                        is FileUploadState.Finished ->
                            uploadState =
                                PSUploadDocumentsAttachment.UploadState.Uploaded(
                                    uploadStatus.image,
                                    uploadStatus.mimeType
                                )
                        is FileUploadState.Error ->
                            uploadState =
                                PSUploadDocumentsAttachment.UploadState.Idle
                    }
                }
            }
        }

    fun takeSnapshot() =
        synchronized(this) {
            // The phase is reset inside the same lock as the copy, so any later update shows as
            // Updated against this snapshot.
            uploadState = UploadPhase.Nothing
            data.copy()
        }

    data class AttachmentUpload(
        val attachmentType: String,
        val status: FileUploadState,
        val image: Bitmap?,
        val mimeType: String?
    ) {
        override fun toString(): String {
            return "UploadStatus(" +
                    "attachmentType=$attachmentType, " +
                    "status=$status, " +
                    "image=$image, " +
                    "mimeType=$mimeType" +
                    ")"
        }
    }

    enum class UploadPhase {
        Nothing,
        Updated
    }
}
