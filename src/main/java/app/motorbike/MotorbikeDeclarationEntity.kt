package app.motorbike

import app.vehicle.MotorbikeVehicleEntity
import app.claims.ClaimsHistory
import fr.melrovik.database.business.address.AddressEntity

/**
 * Only id is fixed; the rest is mutable. Car claims, seniority and bonus are
 * nullable, while the moto ones are required.
 */
data class MotorbikeDeclarationEntity (
    val id: String,

    var acquisitionMode: String,
    var vehicle: MotorbikeVehicleEntity,
    var acquisitionDate: Long?,
    var usage: String,
    var address: AddressEntity,
    var birthDate: Long,
    var drivingLicenseType: String,
    var drivingLicenseDate: Long,
    var motoClaims: ClaimsHistory?,
    var carClaims: ClaimsHistory?,
    var isParkedOutside: Boolean,
    var motoMonthsSeniority:Int,
    var motoBonus: Double,
    var carMonthsSeniority:Int?,
    var carBonus: Double?,
)
