/*
 * Holds the driver's entered details, each of which may be null; only drivingLicenseNumber can be
 * reassigned after construction.
 */
package app.claims.driverinfo

import java.time.LocalDate

data class DriverInfo(
  val firstName: String?,
  val lastName: String?,
  val phoneNumber: String?,
  val email: String?,
  val driverLicenseDate: LocalDate?,
  var drivingLicenseNumber: String?
)
