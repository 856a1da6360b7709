/*
 * Declares the motorbike properties, on top of Vehicle, that are read from a
 * QualifiedMotorbikeDto; here only acquisitionDate and brandName are declared writable.
 */
package app.garnemex.vehicle

import fr.melrovik.melrovikApi.frontOffice.models.QualifiedMotorbikeDto
import java.time.LocalDate
import vehicle.registration.Vehicle

interface VehicleInfo : Vehicle {
    val commercialCC: Int?
    val category: MotorbikeCategory
    val wheelCount: Int
    val brandId: String
    val qualifiedMotorbike: QualifiedMotorbikeDto
    var acquisitionDate: LocalDate?
    override var brandName: String?
    val sraClass: String?
    val weight: Double?
    val vehicleName: String?
    val sraGroup: Int?
    val brandName2: String
    val realCC: Int?
    val realPowerDIN: Double?
    val realPowerCEE: Double?
}
