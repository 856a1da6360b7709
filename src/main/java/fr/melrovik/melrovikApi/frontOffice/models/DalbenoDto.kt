/*
 * Serializable record with two identifiers, a status, contract info and a simulation that decodes
 * as null when missing.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class DalbenoDto(
    var _id: String,
    var id: String,
    var status: DalbenoStatusDto,
    var contractInfo: DalbenoContractInfoDto,
    var simulation: DalbenoSimulationDto? = null
)
