/*
 * Holds the answers of a car declaration that may be only partly filled in: vehicle, parking
 * address, driver dates and ages, claim counts by kind, usage, bonus experience and current
 * insurance status. It carries no logic; it is a mutable data carrier that kotlinx.serialization
 * encodes and decodes.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PartialCarDeclarationDto(
    var vehicle: QualifiedVehicleDto? = null,
    var parkingAddress: AddressDto? = null,
    var birthdate: Long? = null,
    var driverAge: Int? = null,
    var drivingLicenceAcquisitionAge: Int? = null,
    var drivingLicenceAcquisitionDate: Long? = null,
    var ralviZo: Double? = null,
    var numberOfMaterialAccidents: Int? = null,
    var numberOfPersonalAccidents: Int? = null,
    var numberOfBrokenGlassAccidents: Int? = null,
    var numberOfThefts: Int? = null,
    var numberOfFireAccidents: Int? = null,
    var numberOfOtherClaims: Int? = null,
    var numberOfNotResponsibleMaterialAccidents: Int? = null,
    var numberOfNotResponsiblePersonalAccidents: Int? = null,
    var isLoa: Boolean? = null,
    var estimateId: String? = null,
    var maxBonusExperience: MaxBonusExperienceDto? = null,
    var parkingType: ParkingTypeDto? = null,
    var carUsage: ECarUsage? = null,
    var hasRequiredRenvoNix: Boolean? = null,
    var numberOfMonthsSinceVehicleNotInsured: Int? = null,
    var hasNoIssuesDuringPastYears: Boolean? = null,
    var mellaLia: CarMellaLiaDeclarationDto? = null,
    var teltaVio: TeltaVioDeclarationDto? = null,
    var mellaLiaType: EMellaLiaType? = null,
    var isGreyCardOwner: Boolean? = null,
    var maxAnnualKilometers: Int? = null,
    var driverCsp: ELormeRixCategory? = null,
    var isDriverSedentary: Boolean? = null,
    var ongoingInsuranceStatus: EOngoingInsuranceStatus? = null,
    var renvoNixInMonth: NumberScaleDto? = null,
    var isAccompaniedLicense: Boolean? = false,
)
