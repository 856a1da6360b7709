/*
 * Holds an optional name and version, both defaulting to null so either may be absent.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class EngineDto(
    var name: String? = null,
    var version: String? = null
)
