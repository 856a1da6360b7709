/*
 * Adds a nullable licence plate storage to the address contract.
 */
package summary3

import licenseplate2.LicensePlateAccess

interface LicencePlateStorages : AddressStorages {
    
    val licencePlateStorage: LicensePlateAccess?
}
