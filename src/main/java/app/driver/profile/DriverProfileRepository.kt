/*
 * Contract for saving a driver's profile fields, every one of them nullable, and for reading the
 * stored driver info back.
 */
package app.driver.profile

import app.claims.driverinfo.DriverInfo
import java.time.LocalDate

interface DriverProfileRepository {
    fun saveDriverProfile(
        firstName: String?,
        lastName: String?,
        phoneNumber: String?,
        email: String?,
        driverLicenseDate: LocalDate?,
        driverLicenseNumber: String?
    )

    fun getStorage(): DriverInfo
}
