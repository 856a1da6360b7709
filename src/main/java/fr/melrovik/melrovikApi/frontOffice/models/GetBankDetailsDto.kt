/*
 * Serializable bank details: IBAN, BIC, owner and linked contract ids, with optional bank name and
 * logo URL.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class GetBankDetailsDto(
    var iban: String,
    var bic: String,
    var owner: String,
    var contractIds: List<String>,
    var bankName: String? = null,
    var bankLogoUrl: String? = null,
)
