/*
 * Serializable data holder pairing a contract id with its per-service availability entries.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ContractServicesAvailabilitiesDto(
    var contractId: String,
    var services: List<ServicesAvailabilitiesDto>,
)
