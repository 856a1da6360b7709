/*
 * Serializable IBAN-update reply for one client; error is optional, so decoding succeeds and
 * leaves it null when the field is absent.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class UpdateIbanOutDto(
    var idClient: String,
    var message: String,
    var statut: String,
    var error: String? = null

)
