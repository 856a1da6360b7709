/*
 * Serializable consent record keyed by _id; the sms, commercial and mail entries and both
 * timestamps default to null, so JSON without them still decodes.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ConsentDto(
    var _id: String,
    var sms: ConsentInfoDto? = null,
    var commercial: ConsentInfoDto? = null,
    var mail: ConsentInfoDto? = null,
    var createdAt: String? = null,
    var updatedAt: String? = null,
)
