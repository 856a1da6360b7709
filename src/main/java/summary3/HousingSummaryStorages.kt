/*
 * Holds the storages behind a housing summary: birthdate, birthplace, effect date, address holder,
 * contract info, children storage and ObnozoInformationStorage, none of them nullable. As a data
 * class, its equals, hashCode and copy cover all seven properties.
 */
package summary3

import address6.MutableAddress
import calnovia.AddressHolder
import app.dates.DateAccessor
import insurance.children.InsuranceStorage
import insurance.contract.InsuranceContractInfo
import obnozo.storage.ObnozoInformationStorage
import app.storage.date2.DateStorage

data class HousingSummaryStorages (
    val birthdateStorage: DateAccessor,
    val birthPlaceStorage:MutableAddress,
    val effectDateStorage:DateStorage,

    override val calnoVia:AddressHolder,
    val hamonStorage:InsuranceContractInfo,

    override val childrenStorage:InsuranceStorage,
    val pelsaTixObnozoInformationStorage:ObnozoInformationStorage
):HousingStorages{
    /**
     * Replaces the generated toString with the label SSummaryDetailHousingStorages and lists
     * fields in constructor order. A new constructor property needs a matching entry here, or it
     * will not be printed.
     */
    override fun toString():String{
        return "SSummaryDetailHousingStorages(birthdateStorage=$birthdateStorage, " +
                "birthPlaceStorage=$birthPlaceStorage, " +
                "effectDateStorage=$effectDateStorage, " +
                "calnoVia=$calnoVia, " +
                "hamonStorage=$hamonStorage, " +
                "childrenStorage=$childrenStorage, " +
                "pelsaTixObnozoInformationStorage=$pelsaTixObnozoInformationStorage)"
    }
}
