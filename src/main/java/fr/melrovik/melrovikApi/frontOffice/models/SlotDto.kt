/*
 * Serializable time slot with a required start date string and an optional duration in minutes.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SlotDto(
    var startDate: String,
    var durationMinutes: Int? = null
)
