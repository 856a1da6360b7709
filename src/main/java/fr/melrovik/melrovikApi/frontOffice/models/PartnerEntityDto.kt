/*
 * Holds a named partner entity; created and trackingLink default to null when missing from decoded
 * input.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PartnerEntityDto(
    var _id: String,
    var name: String,
    var partner: String,
    var created: String? = null,
    var trackingLink: TrackingLinkDto? = null,
)
