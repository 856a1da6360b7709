/*
 * Serializable bank details: IBAN and owner are required, and BIC is optional, defaulting to null.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class BankDetailsDto(
    var iban: String,
    var owner: String,
    var bic: String? = null
)
