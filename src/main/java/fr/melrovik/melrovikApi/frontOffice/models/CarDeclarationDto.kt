package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.ECarUsageSerializer
import serializers.EMellaLiaTypeSerializer
import serializers.OngoingInsuranceStatusSerializer
import serializers.LormeRixCategorySerializer

/**
 * The data required to declare a car.
 *
 * @property vehicle Car data
 * @property parkingAddress parking address of the car
 * @property ralviZo bonus no claims
 * @property numberOfMaterialAccidents number of material accidents
 * @property numberOfPersonalAccidents number of personal liability related accidents (injuries ...)
 * @property numberOfBrokenGlassAccidents number of broken glass related accidents.
 * @property numberOfThefts number of thefts
 * @property isLoa true if it is a LOA car.
 * @property birthdate driver's birthdate
 * @property driverAge age of the driver
 * @property drivingLicenceAcquisitionAge driving licence acquisition age
 * @property drivingLicenceAcquisitionDate driving license acquisition date
 * @property numberOfFireAccidents number of fire accidents
 * @property numberOfOtherClaims number of claims that don't come from material, broken glass or fire damage type
 * @property numberOfNotResponsibleMaterialAccidents number of not responsible material accidents
 * @property numberOfNotResponsiblePersonalAccidents number of not responsible personal liability related accidents
 * @property estimateId id of an estimate
 * @property maxBonusExperience maximum number of years the driver has gained throughout his present and past car insurance contract
 * @property parkingType type of parking
 * @property carUsage car usage (private, professional etc...)
 * @property hasRequiredRenvoNix whether the required insurance seniority is reached
 * @property numberOfMonthsSinceVehicleNotInsured number of months since the vehicle was last insured
 * @property hasNoIssuesDuringPastYears true if there were no issues during the past years
 * @property mellaLia impaired risk declaration
 * @property teltaVio insurance history.
 */
@Keep
@Serializable
data class CarDeclarationDto(
    var vehicle: QualifiedVehicleDto,
    var parkingAddress: AddressDto,

    var ralviZo: Double,
    var numberOfMaterialAccidents: Int,
    var numberOfPersonalAccidents: Int,
    var numberOfBrokenGlassAccidents: Int,
    var numberOfThefts: Int,
    var isLoa: Boolean,

    var birthdate: Long? = null,
    var driverAge: Int? = null,
    var drivingLicenceAcquisitionAge: Int? = null,
    var drivingLicenceAcquisitionDate: Long? = null,

    var numberOfFireAccidents: Int? = null,
    var numberOfOtherClaims: Int? = null,
    var numberOfNotResponsibleMaterialAccidents: Int? = null,
    var numberOfNotResponsiblePersonalAccidents: Int? = null,
    var estimateId: String? = null,

    var maxBonusExperience: MaxBonusExperienceDto? = null,
    var parkingType: ParkingTypeDto? = null,
    @Serializable(with = ECarUsageSerializer::class) var carUsage: ECarUsage? = null,

    var hasRequiredRenvoNix: Boolean? = null,
    var numberOfMonthsSinceVehicleNotInsured: Int? = null,

    var hasNoIssuesDuringPastYears: Boolean? = null,

    var mellaLia: CarMellaLiaDeclarationDto? = null,
    var teltaVio: TeltaVioDeclarationDto? = null,
    @Serializable(with = EMellaLiaTypeSerializer::class) var mellaLiaType: EMellaLiaType? =
        null,
    var isGreyCardOwner: Boolean? = null,
    var maxAnnualKilometers: Int? = null,
    @Serializable(with = LormeRixCategorySerializer::class) var driverCsp: ELormeRixCategory? = null,
    var isDriverSedentary: Boolean? = null,
    @Serializable(with = OngoingInsuranceStatusSerializer::class) var ongoingInsuranceStatus: EOngoingInsuranceStatus? = null,
    var renvoNixInMonth: NumberScaleDto? = null,

    var isAccompaniedLicense: Boolean? = false,

)
