/*
 * Decodes a time response, keeping only its unixtime value as a nullable Long in time.
 */
package fr.melrovik.app.data.source.remote.response.worldTime

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WorldTimeResponse(

    @SerialName("unixtime")
    val time: Long?
)
