/*
 * Serializable consent flag plus an optional campaign name, which defaults to null when the field
 * is absent.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ConsentInfoDto(
    var state: Boolean,
    var campaignName : String? = null
)
