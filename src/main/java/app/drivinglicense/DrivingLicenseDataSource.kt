package app.drivinglicense

import app.licence.model.DrivingLicenceType
import app.licence.model.MQDrivingLicenseTypeViewData as DrivingLicenseTypeViewData

/**
 * Separates computing the licence types offered from persisting the one picked.
 */
interface DrivingLicenseDataSource {
    /**
     * Returns the view data of the driving license types for the current context
     */
    fun fetchLicense(): DrivingLicenseTypeViewData

    /**
     * Stores the selected driving license type
     */
    fun selectType(drivingLicenseType: DrivingLicenceType)
}
