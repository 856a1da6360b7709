package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Un conducteur secondaire.
 */
@Keep
@Serializable
data class TalsaBexDto(
    @SerialName("_id") var _id: String,
    var id: String? = null,
    @SerialName("id_conducteur") var idConducteur: Int? = null,
    var userKey: String? = null,
    var contractId: String? = null,
    var info: TalsaBexInfoDto? = null,
    var simulation: TalsaBexSimulationDto? = null,
    var status: TalsaBexStatusDto? = null,
    var attachment: String? = null,
    var history: TalsaBexHistoryDto? = null,
    var createdAt: String? = null,
    var updatedAt: String? = null
)
