/*
 * Carries a required duration in weeks and an optional start date, kept as a plain string.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TalsaBexOptionsDto(
    var durationInWeeks: Int,
    var startDate: String? = null,
)
