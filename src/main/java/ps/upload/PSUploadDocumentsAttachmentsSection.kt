/*
 * Groups the attachments of one document type and derives a driver kind and a title for it.
 * Attachments are built once from the raw strings and ordered with back sides last, and the title
 * comes from AttachmentTitle's factory.
 */
package ps.upload

import android.content.Context

class PSUploadDocumentsAttachmentsSection(
    val type: String,
    val attachmentsRawValue: List<String>
) {

    // Driver kind derived from the section type
    val kind: Int = when {
        // Checked first, so a type containing both markers gives 3. Example:
        // "ACCOMPANIED_DRIVER_PRACTICE_CERTIFICATE" gives 3.
        type.contains("ACCOMPANIED_DRIVER") -> 3
        type.contains("SECONDARY_DRIVER") -> 2
        else -> 1
    }

    val attachments: List<PSUploadDocumentsAttachment> =
        attachmentsRawValue.map { PSUploadDocumentsAttachment(it) }.sortedBy {
            // false sorts before true, so Back entries go last. The sort is stable, so the others
            // keep their input order.
            it.documentSide == DocumentSide.Back
        }

    fun resolveTitle(context: Context): String {
        // A new title is built from type on each call.
        return AttachmentTitle.fromAttachmentType(type).resolveTitle(context)
    }

    /**
     * Compares only type and the raw list, so the attachments' upload states do not affect
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PSUploadDocumentsAttachmentsSection) return false

        if (type != other.type) return false
        if (attachmentsRawValue != other.attachmentsRawValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + attachmentsRawValue.hashCode()
        return result
    }

    override fun toString(): String {
        return "PSUploadDocumentsAttachmentsSection(type=$type, attachmentsRawValue=$attachmentsRawValue)"
    }
}
