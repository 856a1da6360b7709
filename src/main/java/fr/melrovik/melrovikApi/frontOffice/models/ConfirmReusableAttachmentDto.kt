/*
 * Serializable record linking an attachment id to its source contract id and the EProofType slot
 * it targets.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ConfirmReusableAttachmentDto(
    var id: String,
    var fromContractId: String,
    var toContractSlot: EProofType,
)
