/*
 * Declares reading the driving licence view data and setting the selected driving licence type.
 */
package drivinglicense

import app.licence.model.DrivingLicenceType
import app.licence.model.MQDrivingLicenseTypeViewData as DrivingLicenseTypeViewData

interface LicenseTypeStorage {
    fun getDrivingLicense(): DrivingLicenseTypeViewData
    fun setDrivingLicenseType(drivingLicenseType: DrivingLicenceType)
}
