/*
 * Describes one dated state entry in a contract's history list.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * date is required; dateEtat reads the JSON key date_etat.
 */
@Serializable
@Keep
data class ADnContractInfoHistoryDto(
    var date: String,
    var etat: String,
    @SerialName("date_etat")
    var dateEtat: String? = null,
    var stateNatureLabel: String? = null,
)
