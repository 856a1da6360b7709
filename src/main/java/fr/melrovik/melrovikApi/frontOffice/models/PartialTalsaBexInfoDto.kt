/*
 * Holds driver identity, licence, contact and claim-count fields as one kotlinx-serializable
 * record whose every property is nullable and defaulted, so a payload may carry any subset of
 * them. Two enum fields, sex and relativeLink, go through their own serializers rather than the
 * default enum encoding.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.GenderSerializer
import serializers.RelativeLinkSerializer

/**
 * Keep stops code shrinking from stripping or renaming this class. numberOfYearWithMaxBonus and
 * numberOfFireAccidents default to 0, not null, so when either is missing from decoded input it
 * reads as zero.
 */
@Keep
@Serializable
data class PartialTalsaBexInfoDto(
    var driverAge: Int? = null,
    var drivingLicenceAcquisitionAge: Int? = null,
    var ralviZo: Double? = null,
    var driverBirthdate: String? = null,
    var drivingLicenceAcquisitionDate: String? = null,

    @Serializable(with = GenderSerializer::class)
    var sex: EGender? = null,

    var lastname: String? = null,
    var firstname: String? = null,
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

    @Serializable(with = RelativeLinkSerializer::class)
    var relativeLink: ERelativeLink? = null,

    var hasRequiredRenvoNix: Boolean? = null,
    var isLegalHistoryValid: Boolean? = null,
    var isAccompaniedLicense: Boolean? = null,
    var teltaVio: TeltaVioDeclarationDto? = null,
    var renvoNixInMonth: NumberScaleDto? = null,
)
