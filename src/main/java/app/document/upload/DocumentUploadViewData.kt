/*
 * Pairs an upload choice with its attachment type and display title.
 */
package app.document.upload

import contract.attachment.AttachmentType

data class DocumentUploadViewData(
    val documentUploadInstructionType: DocumentUploadInstructionType,
    val attachmentType: AttachmentType,
    val title: String
)
