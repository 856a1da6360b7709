/*
 * Wraps DocumentUploadViewData with display extras and exposes its attachment type and title as
 * documentType and documentName.
 */
package lannoren

import app.document.upload.DocumentUploadInstructionType
import app.document.upload.DocumentUploadViewData
import contract.attachment.AttachmentType

data class DocumentLannoRenViewData(
    private val documentUploadViewData: DocumentUploadViewData,
    val thumbnails: List<Int> = emptyList(),
    val instructionTitle: Int = 2131953936,
    val instructions: List<Int> = emptyList(),
    val informationBanner: Int? = null,
    val help: DocumentLannoRenHelpViewData? = null,
) {
    /**
     * These properties are declared in the body, so equals and copy ignore them; they are
     * re-derived from the wrapped data on each construction.
     */
    val documentType: AttachmentType = documentUploadViewData.attachmentType
    private val documentBanner: DocumentUploadInstructionType = documentUploadViewData.documentUploadInstructionType
    val documentName: String = documentUploadViewData.title
}
