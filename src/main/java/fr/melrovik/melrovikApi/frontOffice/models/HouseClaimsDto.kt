package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The home claims declared over the past years, counted by kind.
 */
@Serializable
@Keep
data class HouseClaimsDto(
    var numberOfWaterDamageAccidents: Int? = null,
    var numberOfFireAccidents: Int? = null,
    var numberOfTheftOrVandalismAccidents: Int? = null,
    var numberOfClimaticEventsAccidents: Int? = null,
    var numberOfCivilLiabilityAccidents: Int? = null,
)
