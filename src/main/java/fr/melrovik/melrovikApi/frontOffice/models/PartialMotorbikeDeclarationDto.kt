/*
 * Holds a partly filled motorbike declaration as a serializable data object whose fields all start
 * as null, so a caller can set them one at a time and send or store whatever has been gathered so
 * far.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PartialMotorbikeDeclarationDto(
    var vehicle: QualifiedMotorbikeDto? = null,
    var parkingAddress: AddressDto? = null,
    var driverAge: Int? = null,
    var birthdate: Long? = null,
    var drivingLicenceAcquisitionAge: Int? = null,
    var drivingLicenceAcquisitionDate: Long? = null,
    var ralviZo: Double? = null,
    var noclaimsCarBonus: Double? = null,
    var numberOfPersonalAccidents: Int? = null,
    var numberOfNonResponsibleMaterialAccidents: Int? = null,
    var numberOfResponsibleMaterialAccidents: Int? = null,
    var numberOfThefts: Int? = null,
    var numberOfCarPersonalAccidents: Int? = null,
    var numberOfCarNonResponsibleMaterialAccidents: Int? = null,
    var numberOfCarResponsibleMaterialAccidents: Int? = null,
    var numberOfCarThefts: Int? = null,
    var isParkedOutside: Boolean? = null,
    var acquisitionMode: String? = null,
    var drivingLicenceType: String? = null,
    var insuranceMonthsNumber: Int? = null,
    var insuranceCarMonthsNumber: Int? = null,
    var usage: EMotorbikeUsage? = null,
    var ongoingInsuranceStatus: EOngoingInsuranceStatus? = null,
)
