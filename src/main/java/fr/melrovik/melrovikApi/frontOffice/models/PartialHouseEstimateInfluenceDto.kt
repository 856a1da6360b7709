/*
 * Groups optional house-estimate influence values; each defaults to null, so callers may supply
 * any subset.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PartialHouseEstimateInfluenceDto(
    var address: InfluenceDto? = null,
    var houseCharacteristics: InfluenceDto? = null,
    var roomCount: InfluenceDto? = null,
)
