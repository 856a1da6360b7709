/*
 * Serializable pair of an influence string and its accompanying message string.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class InfluenceDto(
    var influence: String,
    var message: String
)
