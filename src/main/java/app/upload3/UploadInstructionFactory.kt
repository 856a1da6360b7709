/*
 * Builds DocumentUploadViewData from an API instruction type and an attachment type. The title
 * comes from UploadLabelProvider.describe with no template type, so the instruction label wins and
 * the attachment label is only a fallback.
 */
package app.upload3

import android.content.res.Resources
import app.document.upload.DocumentUploadInstructionType
import app.document.upload.DocumentUploadViewData
import contract.attachment.AttachmentType

class UploadInstructionFactory(private val resources: Resources) {

    fun buildInstruction(
        instructionTypeFromApi: DocumentUploadInstructionType,
        attachmentTypeToUpload: AttachmentType
    ) = DocumentUploadViewData(
        documentUploadInstructionType = instructionTypeFromApi,
        attachmentType = attachmentTypeToUpload,
        title = UploadLabelProvider(resources).describe(
            null,
            instructionTypeFromApi,
            attachmentTypeToUpload
        )
    )
}
