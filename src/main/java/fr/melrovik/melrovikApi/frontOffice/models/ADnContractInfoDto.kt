/*
 * Carries a contract's identifiers, key, current state and optional state history.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Optional fields default to null when absent from the input; dateEtat maps to the JSON key
 * date_etat.
 */
@Serializable
@Keep
data class ADnContractInfoDto(
    var idClient: String,
    var idReference: String,
    var key: String,
    var etat: String,
    @SerialName("date_etat")
    var dateEtat: String? = null,
    var stateNatureLabel: String? = null,
    var history: List<ADnContractInfoHistoryDto>? = null,
)
