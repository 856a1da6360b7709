/*
 * Serializable bank details in which bic, iban and titulaire are all required, non-null strings.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class RibDto(
    var bic: String,
    var iban: String,
    var titulaire: String,
)
