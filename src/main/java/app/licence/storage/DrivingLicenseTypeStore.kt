/*
 * Declares a Storage contract that holds one mutable, nullable driving licence type.
 */
package app.licence.storage

import app.licence.model.DrivingLicenceType as DrivingLicenseType
import quote.status.Storage

interface DrivingLicenseTypeStore : Storage {
    var drivingLicenseType: DrivingLicenseType?
}
