/*
 * Holds one motorbike declaration as plain serializable data: the vehicle, parking address, driver
 * and licence details, separate motorbike and car claim counts, usage, and optional car-history
 * fields. It has no behaviour of its own, and every property is mutable.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing this class. Serializable generates its serializer, in
 * which the three trailing nullable properties default to null and so may be missing from decoded
 * input.
 */
@Keep
@Serializable
data class MotorbikeDeclarationDto(
    var vehicle: QualifiedMotorbikeDto,
    var parkingAddress: AddressDto,
    var driverAge: Int,
    var birthdate: Long,
    var drivingLicenceAcquisitionAge: Int,
    var drivingLicenceAcquisitionDate: Long,
    var ralviZo: Double,
    var numberOfPersonalAccidents: Int,
    var numberOfNonResponsibleMaterialAccidents: Int,
    var numberOfResponsibleMaterialAccidents: Int,
    var numberOfThefts: Int,
    var numberOfCarPersonalAccidents: Int,
    var numberOfCarNonResponsibleMaterialAccidents: Int,
    var numberOfCarResponsibleMaterialAccidents: Int,
    var numberOfCarThefts: Int,
    var isParkedOutside: Boolean,
    var acquisitionMode: String,
    var drivingLicenceType: String,
    var insuranceMonthsNumber: Int,
    var usage: EMotorbikeUsage,
    var noclaimsCarBonus: Double? = null,
    var insuranceCarMonthsNumber: Int? = null,
    var ongoingInsuranceStatus: EOngoingInsuranceStatus? = null
)
