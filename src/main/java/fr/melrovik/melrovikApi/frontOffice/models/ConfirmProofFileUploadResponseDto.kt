/*
 * Describes a confirmed proof-file upload as a serializable value: the attachment, its index and
 * type, and an upload flag.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ConfirmProofFileUploadResponseDto(
    var attachment : ProofAttachmentDto,
    var attachmentIndex: Int,
    var hasBeenUpload: Boolean,
    var attachmentType: String
)
