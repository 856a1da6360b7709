/*
 * Holds the mutable, optional fields of a disaster case (nature, date, place, damage, report
 * flags, parties and car declarations), each null until set.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding input that lacks any field still succeeds; Keep
 * stops code shrinking from removing the class.
 */
@Serializable
@Keep
data class ClaimFlowDataDto(
    var nature: EDisasterCaseNature? = null,
    var date: String? = null,
    var circumstances: String? = null,
    var address: String? = null,
    var town: String? = null,
    var zipCode: String? = null,
    var country: String? = null,
    var damageDescription: String? = null,
    var isReportSignedByBothParties: Boolean? = null,
    var isPoliceInvolved: Boolean? = null,
    var actors: List<DisasterCaseActorDto>? = null,
    var thirdParties: List<ThirdPartyDto>? = null,
    var carBrokenGlass: PartialCarBrokenGlassDeclarationDto? = null,
    var carDeclaration: ClaimCarDeclarationDto? = null
)
