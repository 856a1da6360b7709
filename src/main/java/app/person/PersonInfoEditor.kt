/*
 * Contract for writing a person's name, contact details and driving licence data in one call, and
 * reading them back as a DriverInfo.
 */
package app.person

import app.claims.driverinfo.DriverInfo
import java.time.LocalDate

interface PersonInfoEditor {
    fun update(
        firstName: String?,
        lastName: String?,
        phoneNumber: String?,
        email: String?,
        driverLicenseDate: LocalDate?,
        driverLicenseNumber: String?
    )

    fun toPersonInfo(): DriverInfo
}
