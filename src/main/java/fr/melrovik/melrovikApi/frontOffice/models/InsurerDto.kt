/*
 * Serializable pair of an insurer's code and libelle, kept from shrinking.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class InsurerDto(
    var code: String,
    var libelle: String,
)
