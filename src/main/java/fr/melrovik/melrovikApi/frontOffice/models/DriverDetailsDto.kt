/*
 * Serializable driver details: injury must be present when decoding, while a missing role becomes
 * null.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DriverDetailsDto(
    var injury: EDriverInjury,
    var role: EDriverRole? = null
)
