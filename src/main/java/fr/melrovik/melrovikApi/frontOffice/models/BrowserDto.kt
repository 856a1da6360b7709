/*
 * Serializable browser description that nests the OS, platform and engine models.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any absent key decodes without error.
 */
@Serializable
@Keep
data class BrowserDto (
    var name: String? = null,
    var version: String? = null,
    var os: OSInfoDto? = null,
    var platform: PlatformDto? = null,
    var engine: EngineDto? = null,
)
