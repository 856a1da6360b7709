/*
 * Groups a list of contract attachments under one type string for serialization.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class WaitingContractAttachmentDto(
    var type: String,
    var attachments: List<ContractAttachmentDto>,
)
