/*
 * Serializable attachment state for one contract, grouping validated and waiting attachments with
 * the names of mandatory and optional ones.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Only the missing-mandatory count has a default, so decoding input that lacks any other field
 * fails.
 */
@Serializable
@Keep
data class AttachmentInfoDto(
    var contractId: String,
    var contractType: String,
    var validated: List<ContractAttachmentDto>,
    var waiting: List<WaitingContractAttachmentDto>,
    var mandatoryAttachments: List<String>,
    var optionalAttachments: List<String>,
    var nbOfMissingMandatoryAttachments: Int? = null,
)
