/*
 * Groups a department string with its optional list of weather warning details.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * A null default on warnings lets input without that field still decode.
 */
@Serializable
@Keep
data class WeatherAlertDto(
    var department: String,
    var warnings: List<WeatherAlertDetailDto>? = null,
)
