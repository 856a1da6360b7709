package app.person

import app.claims.driverinfo.DriverInfo
import claim.form.TheftAndVandalismForm
import java.time.LocalDate

/**
 * Person data is kept in theft-and-vandalism form fields that carry other names.
 */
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
        storage.city = firstName
        storage.reference = lastName
        storage.title = phoneNumber
        storage.description = email
        storage.incidentDate = driverLicenseDate
        storage.incidentLocation = driverLicenseNumber
    }

    /**
     * Reads the same form fields that update writes. Change both mappings together, or values no
     * longer round-trip.
     */
    override fun toPersonInfo(): DriverInfo {
        return DriverInfo(
            firstname= storage.city,
            phone = storage.title,
            lastname = storage.reference,
            email = storage.description,
            driverLicenseDate = storage.incidentDate,
            driverLicenseNumber = storage.incidentLocation
        )
    }
}
