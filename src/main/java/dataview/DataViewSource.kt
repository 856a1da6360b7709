package dataview

import payment2.SPaymentChoiceViewData as PaymentChoiceViewData

/**
 * createDataView and save form a read-then-write pair over one source.
 */
interface DataViewSource {
    /**
     * Crée une vue de données
     * @return La vue de données
     */
    fun createDataView(): PaymentChoiceViewData

    /**
     * Applique des modifications à la source
     * @param dataView Les données de vue modifiées
     */
    fun save(dataView: PaymentChoiceViewData)
}
