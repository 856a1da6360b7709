/*
 * Holds one vehicle declaration as a mutable serializable record: the vehicle, its parking
 * address, driver dates, claim and theft counts, usage and several nested declaration objects. The
 * eight properties without defaults must be present when decoding, and every other property may be
 * absent. Four enum properties go through their own serializers instead of the default enum
 * handling.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.ECarUsageSerializer
import serializers.EMellaLiaTypeSerializer
import serializers.OngoingInsuranceStatusSerializer
import serializers.LormeRixCategorySerializer

@Serializable
@Keep
data class CarDeclarationV5Dto(
    var vehicle: QualifiedVehicleDto,
    var parkingAddress: AddressDto,
    var ralviZo: Double,
    var numberOfMaterialAccidents: Int,
    var numberOfPersonalAccidents: Int,
    var numberOfBrokenGlassAccidents: Int,
    var numberOfThefts: Int,
    var isLoa: Boolean,
    var birthdate: Long? = null,
    var drivingLicenceAcquisitionDate: Long? = null,
    var numberOfFireAccidents: Int? = null,
    var numberOfOtherClaims: Int? = null,
    var numberOfNotResponsibleMaterialAccidents: Int? = null,
    var numberOfNotResponsiblePersonalAccidents: Int? = null,
    var estimateId: String? = null,
    var maxBonusExperience: MaxBonusExperienceDto? = null,
    var parkingType: ParkingTypeDto? = null,
    @Serializable(with = ECarUsageSerializer::class) var carUsage: ECarUsage? = null,
    var numberOfMonthsSinceVehicleNotInsured: Int? = null,
    var hasNoIssuesDuringPastYears: Boolean? = null,
    var mellaLia: CarMellaLiaDeclarationDto? = null,
    var teltaVio: TeltaVioDeclarationDto? = null,
    @Serializable(with = EMellaLiaTypeSerializer::class) var mellaLiaType: EMellaLiaType? = null,
    var isGreyCardOwner: Boolean? = null,
    var maxAnnualKilometers: Int? = null,
    @Serializable(with = LormeRixCategorySerializer::class) var driverCsp: ELormeRixCategory? = null,
    var isDriverSedentary: Boolean? = null,
    @Serializable(with = OngoingInsuranceStatusSerializer::class) var ongoingInsuranceStatus: EOngoingInsuranceStatus? = null,
    var renvoNixInMonth: NumberScaleDto? = null,
    var isAccompaniedLicense: Boolean? = false,
)
