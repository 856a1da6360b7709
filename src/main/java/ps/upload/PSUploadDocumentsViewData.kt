/*
 * Holds a changeable deadline and the attachment sections shown for upload.
 */
package ps.upload

import java.util.Date

data class PSUploadDocumentsViewData(
    var limitDate: Date,
    val attachmentsSections: List<PSUploadDocumentsAttachmentsSection>
) {
    /**
     * True only when every attachment in every section is Uploaded; no attachments at all also
     * gives true.
     */
    fun hasNoPendingAttachments() = attachmentsSections.flatMap {
        it.attachments.filter { attachment ->
            attachment.uploadState !is PSUploadDocumentsAttachment.UploadState.Uploaded
        }
    }.isEmpty()
}
