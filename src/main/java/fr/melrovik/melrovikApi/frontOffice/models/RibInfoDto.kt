/*
 * Serializable IBAN and owner, with an optional bic that defaults to null when omitted.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class RibInfoDto(
    var iban: String,
    var owner: String,
    var bic: String? = null,
)
