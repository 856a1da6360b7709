/*
 * Collects vehicle, parking, driver and claims data in one immutable value whose fields are all
 * nullable and default to null, so an instance can start empty and grow through copy.
 * MotorbikeDeclarationMapper reads it field by field to build the motorbike declaration DTOs.
 */
package garrelix

import app.disaster.data.MQDisasterData as DisasterData
import app.licence.model.DrivingLicenceType
import app.garnemex.vehicle.VehicleInfo
import app.parking3.ParkingLocation
import app.payment.model.PaymentType
import insurance5.RenvoNix
import java.time.LocalDate
import java.util.Date
import location2.Address2 as Address
import usage5.UsageType

data class GarneMexDeclaration(
    val acquisitionMode: PaymentType? = null,
    val vehicle: VehicleInfo? = null,
    val insuranceStatus: RenvoNix? = null,
    val acquisitionDate: Date? = null,
    val parkingLocation: Address? = null,
    val parkingType: ParkingLocation? = null,
    val usageType: UsageType? = null,
    val birthDate: LocalDate? = null,
    val drivingLicenseType: DrivingLicenceType? = null,
    val drivingElnoLio: LocalDate? = null,
    val renvoNixMoto: Int? = null,
    val renvoNixCar: Int? = null,
    val ralviZoMoto: Double? = null,
    val ralviZoCar: Double? = null,
    val disasterMoto: DisasterData? = null,
    val disasterCar: DisasterData? = null,
)
