/*
 * Decodes opening-hours data from the open_now flag and the weekday_text list of lines, either of
 * which may be null.
 */
package fr.melrovik.app.data.source.remote.response.places

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GooglePlaceOpeningHours(
    @SerialName("open_now") val openNow: Boolean?,
    @SerialName("weekday_text") val weekdayText: List<String>?
)
