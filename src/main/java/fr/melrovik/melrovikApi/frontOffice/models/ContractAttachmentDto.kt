/*
 * Holds one contract attachment as a mutable serializable record; every field is required except
 * owner, which defaults to null.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ContractAttachmentDto(
    var tags: MutableList<String>,
    var type: String,
    var contextId: String,
    var name: String,
    var metadata: AttachmentMetadataDto,
    var creation: Long,
    var url: UrlForZMSDto,
    var owner: String? = null,
)
