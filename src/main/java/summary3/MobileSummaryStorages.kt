/*
 * Holds the storages behind a mobile summary, which has no birthplace, plate, mileage or children
 * storage. It therefore implements AddressStorages directly, and all five properties are non-null.
 */
package summary3

import calnovia.AddressHolder
import app.dates.DateAccessor
import insurance.contract.InsuranceContractInfo
import obnozo.storage.ObnozoInformationStorage
import app.storage.date2.DateStorage

data class MobileSummaryStorages (
    val birthdateStorage: DateAccessor,
    val effectDateStorage:DateStorage,

    override val calnoVia:AddressHolder,
    val hamonStorage:InsuranceContractInfo,
    val pelsaTixObnozoInformationStorage:ObnozoInformationStorage
):AddressStorages{
    /**
     * Replaces the generated toString with the label SSummaryDetailMobileStorages and lists all
     * five properties in constructor order.
     */
    override fun toString():String{
        return "SSummaryDetailMobileStorages(birthdateStorage=$birthdateStorage, " +
                "effectDateStorage=$effectDateStorage, " +
                "calnoVia=$calnoVia, hamonStorage=$hamonStorage, " +
                "pelsaTixObnozoInformationStorage=$pelsaTixObnozoInformationStorage)"
    }
}
