/*
 * Adapts a TheftAndVandalismForm into a PersonInfoEditor by keeping each person field in one of
 * the form's own fields, for example the first name in the city field. Updates and reads go
 * through matching setter and getter pairs on the same form.
 */
package app.person

import app.claims.driverinfo.DriverInfo
import claim.form.TheftAndVandalismForm
import java.time.LocalDate

class StoragePersonInfoEditor(
    private val storage: TheftAndVandalismForm
) : PersonInfoEditor {

    override fun update(
        firstName: String?,
        lastName: String?,
        phoneNumber: String?,
        email: String?,
        driverLicenseDate: LocalDate?,
        driverLicenseNumber: String?
    ) {
        // All six setters run on every update, and a null argument is passed straight through to
        // its setter.
        storage.setCity(firstName)
        storage.setReference(lastName)
        storage.setTitle(phoneNumber)
        storage.setDescription(email)
        storage.setIncidentDate(driverLicenseDate)
        storage.setIncidentLocation(driverLicenseNumber)
    }

    /**
     * Each getter here must mirror the setter used in update, or values land in the wrong
     * property. For example, phoneNumber is written with setTitle and read back with getTitle.
     */
    override fun toPersonInfo(): DriverInfo {
        return DriverInfo(
            firstName = storage.getCity(),
            phoneNumber = storage.getTitle(),
            lastName = storage.getReference(),
            email = storage.getDescription(),
            driverLicenseDate = storage.getIncidentDate(),
            drivingLicenseNumber = storage.getIncidentLocation()
        )
    }
}
