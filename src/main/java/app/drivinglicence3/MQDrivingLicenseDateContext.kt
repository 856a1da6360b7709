/*
 * Bundles a licence type, a plain-string title and a default driver-licence date with its min and
 * max bounds.
 */
package app.drivinglicence3

import app.licence.model.DrivingLicenceType
import java.time.LocalDate

data class MQDrivingLicenseDateContext(
    val drivingLicenseType: DrivingLicenceType,
    val title: String,
    val defaultDriverLicenseDate: LocalDate,
    val minDriverLicenseDate: LocalDate,
    val maxDriverLicenseDate: LocalDate
)
