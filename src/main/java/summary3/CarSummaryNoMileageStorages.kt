/*
 * Holds the storages behind a car summary that has no mileage, and only licencePlateStorage may be
 * null. As a plain class rather than a data class, it compares by reference and uses the default
 * toString.
 */
package summary3

import address6.MutableAddress
import calnovia.AddressHolder
import insurance.contract.InsuranceContractInfo
import obnozo.storage.ObnozoInformationStorage
import app.storage.date2.DateStorage
import licenseplate2.LicensePlateAccess

class CarSummaryNoMileageStorages (
    val birthPlaceStorage:MutableAddress,
    val effectDateStorage:DateStorage,

    override val calnoVia:AddressHolder,
    val hamonStorage: InsuranceContractInfo,
    val pelsaTixObnozoInformationStorage:ObnozoInformationStorage,

    override val licencePlateStorage: LicensePlateAccess?
): LicencePlateStorages
