/*
 * Holds one proof attachment as a serializable data class: two required string identifiers plus
 * optional review flags, a URL, and nested metadata, rejection and temporary-validation details.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ProofAttachmentDto (
    var idDocument: String,
    var idEncrypted: String,
    var isValidator:Boolean? = null,
    var isRejected: Boolean? = null,
    var isTypeValidatedByOCR: Boolean? = null,
    var url: String? = null,
    var metadata: MetaDataDto? = null,
    var rejectionDetails: RejectionDetailsDto?=null,
    var temporaryAttachmentValidation: TemporaryAttachmentValidationDto? = null,
)
