/*
 * Serializable record of one proof file and its attachments.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Only validationChain has a default, null, so it may be left out when decoding.
 */
@Serializable
@Keep
data class ProofFileDto (
    var type: EProofType,
    var status: EProofStatus,
    var attachments: MutableList<ProofAttachmentDto>,
    var isMandatory: Boolean,
    var validationChain: String? = null,
)
