package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The impaired-risk block of a car declaration: the driver's insurance history.
 */
@Serializable
@Keep
data class CarMellaLiaDeclarationDto(
    var driverTeltaVio: DriverTeltaVioForMellaLiaDto? = null,
)
