/*
 * Implements the store by keeping the licence type as a mutable data-class property.
 */
package app.licence.storage

import app.licence.model.DrivingLicenceType as DrivingLicenseType

data class MQDrivingLicenseTypeStorage(override var drivingLicenseType: DrivingLicenseType?) :
    DrivingLicenseTypeStore
