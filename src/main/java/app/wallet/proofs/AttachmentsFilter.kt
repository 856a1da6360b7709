/*
 * Declares three closed attachment-selection variants for [ProofsFilter]; only Inclusion carries a
 * list of attachment types.
 */
package app.wallet.proofs

import contract.attachment.AttachmentType

/**
 * Attachments selection criteria in [ProofsFilter]
 */
sealed class AttachmentsFilter {
    object All : AttachmentsFilter()
    object None : AttachmentsFilter()
    data class Inclusion(val attachmentTypes: List<AttachmentType>) : AttachmentsFilter()
}
