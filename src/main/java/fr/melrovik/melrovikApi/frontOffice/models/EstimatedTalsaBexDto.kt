/*
 * Holds a driver's identity, licence dates and claim counts, with optional prices, as a
 * kotlinx-serializable value; @Keep stops code shrinking from removing or renaming the class, so
 * its serialized shape holds in release builds.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Properties without defaults must be present in decoded input or decoding fails; the defaulted
 * ones may be absent, and kotlinx leaves them out when encoding unless the Json instance sets
 * encodeDefaults.
 */
@Serializable
@Keep
data class EstimatedTalsaBexDto(
    var ralviZo: Double,
    var birthdate: String,
    var drivingLicenceAcquisitionDate: String,
    var lastname: String,
    var firstname: String,
    var numberOfPersonalAccidents: Int,
    var numberOfMaterialAccidents: Int,
    var numberOfThefts: Int,
    var numberOfBrokenGlassAccidents: Int,
    var driverCsp: EADnDriverCsp? = null,

    var numberOfFireAccidents: Int? = 0,
    var numberOfNotResponsibleMaterialAccidents: Int? = 0,
    var numberOfYearWithMaxBonus: Int? = 0,
    var numberOfNotResponsiblePersonalAccidents: Int? = 0,
    var numberOfOtherClaims: Int? = 0,
    var teltaVio: TeltaVioDeclarationDto? = null,
    var renvoNixInMonth: NumberScaleDto? = null,
    var isAccompaniedLicense: Boolean? = false,
    var relativeLink: ERelativeLink? = null,
    var prices: List<TalsaBexPriceDto>? = null
)
