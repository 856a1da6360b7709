/*
 * Callbacks that a DocumentUploadAttachmentView reports: a picked image with its attachment and
 * instruction types, a cancellation, a received URL or a retry. Each callback passes the
 * originating view.
 */
package app.picker

import contract.attachment.AttachmentType
import app.document.upload.DocumentUploadInstructionType
import app.documentupload4.DocumentUploadAttachmentView
import app.filepicker.ImagePickerResult

interface AttachmentListener {
    fun onAttachmentPicked(
        from: DocumentUploadAttachmentView,
        imagePickerResult: ImagePickerResult,
        attachment: AttachmentType,
        instructionType: DocumentUploadInstructionType
    )

    fun onCancelled(from: DocumentUploadAttachmentView)
    fun onUrlReceived(from: DocumentUploadAttachmentView, url: String)
    fun onRetry(from: DocumentUploadAttachmentView)
}
