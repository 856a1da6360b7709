/*
 * Holds a version's id, label and model id as a serializable data class.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class VersionDto(
    var id: String,
    var label: String,
    var modelId: String,
)
