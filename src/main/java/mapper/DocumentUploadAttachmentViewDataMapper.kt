package mapper

import android.content.res.Resources
import app.document.upload.DocumentUploadInstructionType
import app.upload3.UploadInstructionFactory
import contract.attachment.AttachmentType
import lannoren.DocumentLannoRenViewData

/**
 * Builds the upload instructions screen's view data for one instruction and attachment type; the
 * document's title comes from the upload labels.
 */
class DocumentUploadAttachmentViewDataMapper(private val resources: Resources) {

    fun map(
        documentUploadInstructionType: DocumentUploadInstructionType,
        attachmentType: AttachmentType
    ): DocumentLannoRenViewData = DocumentLannoRenViewData(
        UploadInstructionFactory(resources).buildInstruction(documentUploadInstructionType, attachmentType)
    )
}
