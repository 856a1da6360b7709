/*
 * Represents one upload slot named by its raw attachment type. It records the document side and
 * the current upload state.
 */
package ps.upload

import android.graphics.Bitmap

class PSUploadDocumentsAttachment(
    val attachment: String
) {
    /**
     * Worked out once at construction from the attachment string. Example: "IDENTITY_CARD_BACK"
     * gives Back.
     */
    val documentSide: DocumentSide? = DocumentSide.fromDocumentType(attachment)
    var uploadState: UploadState = UploadState.Idle

    /**
     * Only the attachment string counts for equality and hashing, so two instances in different
     * upload states are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PSUploadDocumentsAttachment) return false
        return attachment == other.attachment
    }

    override fun hashCode(): Int {
        return attachment.hashCode()
    }

    override fun toString(): String {
        return "PSUploadDocumentsAttachment(attachment=$attachment)"
    }

    /**
     * An upload moves from Idle to UploadInProgress with a progress value, then to Uploaded with
     * an optional bitmap and MIME type.
     */
    sealed class UploadState {
        object Idle : UploadState()
        data class UploadInProgress(val progress: Int) : UploadState()
        data class Uploaded(
            val image: Bitmap?,
            val mimeType: String?
        ) : UploadState()
    }
}
