/*
 * Holds one attachment, by id and url, with the contract and proof slot it comes from and the
 * contract and slot it can be reused in.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization encodes and decodes it, and Keep stops code shrinking from removing it;
 * mimeType, uploadDate and score default to null when absent from the input.
 */
@Serializable
@Keep
data class ReusableAttachmentDto(
    var id: String,
    var url: String,
    var fromContractId: String,
    var fromContractRef: String,
    var fromContractSlot: EProofType,
    var fromContractType: EContractType,
    var toContractId: String,
    var toContractRef: String,
    var toContractSlot: EProofType,
    var mimeType: String? = null,
    var uploadDate: String? = null,
    var score: Double? = null
)
