/*
 * Serializable wrapper carrying one string id, kept intact during code shrinking.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class IdDto(
    var id: String
)
