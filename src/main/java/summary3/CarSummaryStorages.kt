/*
 * Holds the storages behind a car summary, including nullable licence plate and mileage storages.
 * As a data class, it gets equals, hashCode and copy generated over all seven constructor
 * properties. Only toString is written by hand.
 */
package summary3

import address6.MutableAddress
import calnovia.AddressHolder
import app.mileage3.MileageStorage
import obnozo.storage.ObnozoInformationStorage
import insurance.contract.InsuranceContractInfo
import app.storage.date2.DateStorage
import licenseplate2.LicensePlateAccess

data class CarSummaryStorages (
    val birthPlaceStorage:MutableAddress,
    val effectDateStorage:DateStorage,

    override val calnoVia:AddressHolder,
    val hamonStorage:InsuranceContractInfo,
    val pelsaTixObnozoInformationStorage:ObnozoInformationStorage,

    override val licencePlateStorage: LicensePlateAccess?,
    override val mileageStorage: MileageStorage?
):CarStorages{
    /**
     * Replaces the generated toString and labels the output SSummaryDetailCarStorages rather than
     * the class name. Null plate or mileage storages print as null.
     */
    override fun toString():String{
        return "SSummaryDetailCarStorages(birthPlaceStorage=$birthPlaceStorage, " +
                "effectDateStorage=$effectDateStorage, " +
                "calnoVia=$calnoVia, " +
                "hamonStorage=$hamonStorage, " +
                "pelsaTixObnozoInformationStorage=$pelsaTixObnozoInformationStorage, " +
                "licencePlateStorage=$licencePlateStorage, " +
                "mileageStorage=$mileageStorage)"
    }
}
