/*
 * Storage that also carries an optional, mutable license plate string.
 */
package licenseplate2

import quote.status.Storage

interface LicensePlateAccess : Storage {
    var licensePlate: String?
}
