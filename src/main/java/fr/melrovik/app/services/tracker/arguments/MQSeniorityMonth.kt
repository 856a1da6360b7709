/*
 * Tracker argument value pairing moto and car seniority in months, rendered to JSON text by
 * toJson.
 */
package fr.melrovik.app.services.tracker.arguments

import androidx.annotation.Keep
import json.JsonConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString

/**
 * Nombre de mois d'ancienneté "Moto" / "Auto"
 */
@Serializable
@SerialName("fr.melrovik.app.services.tracker.arguments.TrackerArgument.Value.MQSeniorityMonth")
@Keep
data class MQSeniorityMonth(
    val moto: Int,
    val car: Int
) {
    fun toJson(): String {
        val json = JsonConfig.createJson()
        // Encoding errors are caught and turned into an empty string rather than thrown.
        return try {
            json.encodeToString(this)
        } catch (_: Exception) {
            ""
        }
    }
}
