/*
 * Serializable model pairing a boolean state with a campaign name, neither having a default.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class RequiredConsentInfoDto(
    var state: Boolean,
    var campaignName: String
)
