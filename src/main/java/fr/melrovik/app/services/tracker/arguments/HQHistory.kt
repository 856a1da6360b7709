/*
 * Carries a termination flag and sinister count as a tracker argument value, rendered to JSON by
 * toJson.
 */
package fr.melrovik.app.services.tracker.arguments

import androidx.annotation.Keep
import json.JsonConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString

@Serializable
@SerialName("fr.melrovik.app.services.tracker.arguments.TrackerArgument.Value.HQHistory")
@Keep
data class HQHistory(
    val termination: Boolean,
    val sinisterCount: Int
) {
    fun toJson(): String {
        val json = JsonConfig.createJson()
        // Any exception from encoding is caught and an empty string returned instead.
        return try {
            json.encodeToString(this)
        } catch (_: Exception) {
            ""
        }
    }
}
