package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * DTO describing the type of a parking.
 *
 * This class is annotated with @Keep to prevent R8 from renaming or removing it
 * and its fields.
 *
 * @property type The kind of parking.
 * @property isCovered true if the parking is covered (sheltered).
 * @property isClosed true if the parking is a closed parking area.
 */
@Serializable
@Keep
data class ParkingTypeDto(
    var type: EParkingTypeOptions,
    var isCovered: Boolean? = null,
    var isClosed: Boolean? = null,
)
