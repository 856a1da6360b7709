/*
 * Implements LicenseTypeStorage by passing both calls straight to a DrivingLicenseDataSource:
 * reads go to fetchLicense and type changes go to selectType, with no caching in this class.
 */
package drivinglicense

import app.drivinglicense.DrivingLicenseDataSource
import app.licence.model.DrivingLicenceType
import app.licence.model.MQDrivingLicenseTypeViewData as DrivingLicenseTypeViewData

class LicenseTypeStorageImpl(
    private val local: DrivingLicenseDataSource
) : LicenseTypeStorage {

    override fun getDrivingLicense(): DrivingLicenseTypeViewData = local.fetchLicense()

    override fun setDrivingLicenseType(drivingLicenseType: DrivingLicenceType) {
        local.selectType(drivingLicenseType)
    }

}
