/*
 * Holds one driver's identity, licence dates and claim counts for a price request as a mutable
 * serializable record. The relative link and driver category go through custom serializers, and
 * the later fields fall back to their zero, false or null defaults when absent from decoded input.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EADnDriverCspSerializer
import serializers.RelativeLinkSerializer

@Serializable
@Keep
data class TalsaBexDataForRequestPriceDto(
    var ralviZo: Double,
    var birthdate: String,
    var drivingLicenceAcquisitionDate: String,
    var lastname: String,
    var firstname: String,
    var numberOfPersonalAccidents: Int,
    var numberOfMaterialAccidents: Int,
    var numberOfThefts: Int,
    var numberOfBrokenGlassAccidents: Int,

    @Serializable(RelativeLinkSerializer::class)
    var relativeLink: ERelativeLink? = null,

    @Serializable(EADnDriverCspSerializer::class)
    var driverCsp: EADnDriverCsp? = null,

    var numberOfFireAccidents: Int? = 0,
    var numberOfNotResponsibleMaterialAccidents: Int? = 0,
    var numberOfYearWithMaxBonus: Int? = 0,
    var numberOfNotResponsiblePersonalAccidents: Int? = 0,
    var numberOfOtherClaims: Int? = 0,
    var teltaVio: TeltaVioDeclarationDto? = null,
    var renvoNixInMonth: NumberScaleDto? = null,
    var isAccompaniedLicense: Boolean? = false,
)
