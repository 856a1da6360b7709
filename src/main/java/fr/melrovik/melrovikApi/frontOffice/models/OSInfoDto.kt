/*
 * Holds an operating system's required name and optional version strings for serialization.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class OSInfoDto(
        var name: String,
        var version: String? = null,
        var versionName: String? = null,
)
