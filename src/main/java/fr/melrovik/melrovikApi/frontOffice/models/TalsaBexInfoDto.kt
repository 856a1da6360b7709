/*
 * Serializable data holder for one driver's profile: identity, ages and dates kept as plain
 * strings, contact details, claim counts, yes/no flags and two nested DTOs. Nothing here checks
 * that the ages match the dates.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization, the seven constructor fields without defaults must be present when
 * decoding, or decoding fails. Every other field falls back to its default. Two claim counts
 * default to 0 instead of null.
 */
@Serializable
@Keep
data class TalsaBexInfoDto(
    var driverAge: Int,
    var drivingLicenceAcquisitionAge: Int,
    var ralviZo: Double,
    var driverBirthdate: String,
    var drivingLicenceAcquisitionDate: String,
    var lastname: String,
    var firstname: String,
    var sex: EGender? = null,
    var email: String? = null,
    var mobilenumber: String? = null,
    var numberOfMaterialAccidents: Int? = null,
    var numberOfPersonalAccidents: Int? = null,
    var numberOfThefts: Int? = null,
    var numberOfBrokenGlassAccidents: Int? = null,
    var numberOfYearWithMaxBonus: Int? = 0,
    var numberOfFireAccidents: Int? = 0,
    var numberOfNotResponsibleMaterialAccidents: Int? = null,
    var numberOfNotResponsiblePersonalAccidents: Int? = null,
    var numberOfOtherClaims: Int? = null,
    var relativeLink: ERelativeLink? = null,
    var hasRequiredRenvoNix: Boolean? = null,
    var isLegalHistoryValid: Boolean? = null,
    var isAccompaniedLicense: Boolean? = null,
    var teltaVio: TeltaVioDeclarationDto? = null,
    var renvoNixInMonth: NumberScaleDto? = null,
)
