/*
 * Implements the driver profile repository on top of a PersonInfoEditor. Saving passes every
 * field, nulls included, straight to the editor's update, and reading returns whatever the
 * editor's toPersonInfo produces.
 */
package app.driver.profile

import app.claims.driverinfo.DriverInfo
import app.person.PersonInfoEditor
import java.time.LocalDate

class LocalDriverProfileRepository(private val localDataSource: PersonInfoEditor) :
    DriverProfileRepository {

    override fun saveDriverProfile(
        firstName: String?,
        lastName: String?,
        phoneNumber: String?,
        email: String?,
        driverLicenseDate: LocalDate?,
        driverLicenseNumber: String?
    ) {
        // No field is filtered or checked here, so how a null value is handled depends entirely on
        // the editor's update.
        localDataSource.update(
            firstName = firstName,
            lastName = lastName,
            phoneNumber = phoneNumber,
            email = email,
            driverLicenseDate = driverLicenseDate,
            driverLicenseNumber = driverLicenseNumber
        )
    }

    override fun getStorage(): DriverInfo = localDataSource.toPersonInfo()
}
