/*
 * Serializable model of a guarantee's wording, mapping snake_case or lowercase JSON keys onto
 * camelCase properties through SerialName.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a JSON object with any subset of these keys decodes; ordre is
 * the only numeric field.
 */
@Keep
@Serializable
data class GuaranteeDetailsWordingDto(
    @SerialName("code_minifie")
    var codeMinifie: String? = null,

    @SerialName("codeformule")
    var codeformule: String? = null,

    @SerialName("description")
    var description: String? = null,

    @SerialName("libelle")
    var libelle: String? = null,

    @SerialName("libelle_plafond")
    var libellePlafond: String? = null,

    @SerialName("libelle_franchise")
    var libelleFranchise: String? = null,

    @SerialName("libelle_principe_indemnitaire")
    var libellePrincipeIndemnitaire: String? = null,

    @SerialName("ordre")
    var ordre: Int? = null
)
