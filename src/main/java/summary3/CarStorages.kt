/*
 * Address contract plus nullable licence plate and mileage storages for cars.
 */
package summary3

import app.mileage3.MileageStorage
import licenseplate2.LicensePlateAccess

interface CarStorages : AddressStorages {
    
    val licencePlateStorage: LicensePlateAccess?
    val mileageStorage: MileageStorage?
}
