/*
 * Pairs a driver's licence type with the driver's birth date.
 */
package app.drivinglicence3

import app.licence.model.DrivingLicenceType
import java.time.LocalDate

data class MQDrivingLicenseDateDriverContext(
    val driverLicenseType: DrivingLicenceType,
    val driverBirthDate: LocalDate
)
