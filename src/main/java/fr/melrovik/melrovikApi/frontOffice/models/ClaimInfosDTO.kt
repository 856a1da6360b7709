/*
 * Holds one mutable Int tally per claim category, from glass breakage and theft to fire and other
 * claims.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ClaimInfosDTO (
    var numberOfBrokenGlassAccidents: Int,
    var numberOfPersonalAccidents: Int,
    var numberOfMaterialAccidents: Int,
    var numberOfThefts: Int,
    var numberOfNotResponsibleMaterialAccidents: Int,
    var numberOfNotResponsiblePersonalAccidents: Int,
    var numberOfFireAccidents : Int,
    var numberOfOtherClaims : Int
)
