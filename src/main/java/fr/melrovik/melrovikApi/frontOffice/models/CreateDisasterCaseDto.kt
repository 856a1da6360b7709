/*
 * Holds the payload for creating a disaster case, serialized with kotlinx.serialization; only
 * nature, date and circumstances are required, and every other field defaults to null when
 * omitted.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops R8 or ProGuard shrinking from removing or renaming this class and its serialized
 * members.
 */
@Keep
@Serializable
data class CreateDisasterCaseDto (
    var nature: EDisasterCaseNature,
    var date: String,
    var circumstances: String,
    var address: String? = null,
    var town: String? = null,
    var zipCode: String? = null,
    var country: String? = null,
    var damageDescription: String? = null,
    var isReportSignedByBothParties: Boolean? = null,
    var isPoliceInvolved: Boolean? = null,
    var carBrokenGlass: PartialCarBrokenGlassDeclarationDto? = null,
    var carDeclaration: ClaimCarDeclarationDto? = null,
    var actors: List<DisasterCaseActorDto>? = null,
    var thirdParties: List<ThirdPartyDto>? = null,
)
