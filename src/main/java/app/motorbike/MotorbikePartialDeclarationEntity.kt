/*
 * Holds a motorbike declaration that is still being filled in, keyed by its simulation identifier.
 * Every other field defaults to null, so an instance can start from the identifier alone and gain
 * values through copy.
 */
package app.motorbike

import app.vehicle.MotorbikePartialVehicleEntity
import app.claims.ClaimsHistory
import fr.melrovik.database.business.address.AddressEntity
import quotes.InsuranceStatus

/**
 * Unlike MotorbikeDeclarationEntity, every field here is read-only and insuranceStatus is
 * included.
 */
data class MotorbikePartialDeclarationEntity (
    val simulationIdentifier: String,

    val acquisitionMode: String? = null,
    val vehicle: MotorbikePartialVehicleEntity? = null,
    val insuranceStatus: InsuranceStatus? = null,
    val acquisitionDate: Long? = null,
    val usage: String? = null,
    val address: AddressEntity? = null,
    val birthDate: Long? = null,
    val drivingLicenseType: String? = null,
    val drivingLicenseDate: Long? = null,
    val motoClaims: ClaimsHistory? = null,
    val carClaims: ClaimsHistory? = null,
    val isParkedOutside: Boolean? = null,
    val motoMonthsSeniority:Int? = null,
    val motoBonus: Double? = null,
    val carMonthsSeniority:Int? = null,
    val carBonus:Double? = null,
)
