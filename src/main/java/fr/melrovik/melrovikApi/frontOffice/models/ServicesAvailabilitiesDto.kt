/*
 * Pairs one service key with its availability status in a record that kotlinx serialization can
 * encode and decode.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ServicesAvailabilitiesDto(
		var availabilityStatus: EAvailabilityStatusServices,
		var key: EServicesAvailabilities
)
