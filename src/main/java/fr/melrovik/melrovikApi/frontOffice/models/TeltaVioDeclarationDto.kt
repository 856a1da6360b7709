/*
 * Serializable holder of four nullable yes/no declaration answers; each defaults to null, so input
 * lacking any field still decodes.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TeltaVioDeclarationDto(
    var convictedResistingArrestOrNoInsurance: Boolean? = null,
    var convictedAlcoholOrDrug: Boolean? = null,
    var licenseCanceledOrSuspended: Boolean? = null,
    var contractCanceled: Boolean? = null
)
