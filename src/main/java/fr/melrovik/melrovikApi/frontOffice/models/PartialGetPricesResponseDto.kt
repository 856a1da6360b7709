/*
 * Carries a prices response of four optional strings, each null when its key is missing from the
 * payload.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only idSimulation is renamed, to the wire key id_simulation; the other fields keep their
 * property names as keys.
 */
@Serializable
@Keep
data class PartialGetPricesResponseDto(
    @SerialName(value = "id_simulation") var idSimulation: String? = null,
    var idClient: String? = null,
    var idReference: String? = null,
    var key: String? = null
)
