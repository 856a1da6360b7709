/*
 * Bundles five storage and contract objects into one value. As a data class, it takes its
 * equality, hashing and copy from all five constructor fields.
 */
package app.storage2

import calnovia.CalnoVia
import app.storage.date2.SEffectDateStorage as EffectDateStorage
import app.payment6.PaymentChoiceStorage
import insurance.contract.InsuranceContract
import obnozo.storage.ObnozoInformationStorageImpl

data class FeaturesStorage(val calnoVia: CalnoVia,
                           val pelsaTixInsurerInformationStorage: InsuranceContract,
                           val pelsaTixObnozoInformationStorage: ObnozoInformationStorageImpl,
                           val effectDateStorage: EffectDateStorage,
                           val paymentChoiceStorage: PaymentChoiceStorage) {

    /**
     * The text starts with the label SFeaturesStorage, and each field prints through its own
     * toString.
     */
    override fun toString(): String {
        return "SFeaturesStorage(calnoVia=$calnoVia, pelsaTixInsurerInformationStorage=$pelsaTixInsurerInformationStorage, pelsaTixObnozoInformationStorage=$pelsaTixObnozoInformationStorage, effectDateStorage=$effectDateStorage, paymentChoiceStorage=$paymentChoiceStorage)"
    }
}
