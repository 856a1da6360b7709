/*
 * Adapts a PaymentChoice to DataViewSource: createDataView maps it with its context through the
 * mapper, and save copies only the selected price and promo code back into that same object.
 */
package dataview

import payment2.SPaymentChoiceContext as PaymentChoiceContext
import payment2.PaymentChoiceMapper
import payment2.SPaymentChoiceViewData as PaymentChoiceViewData
import app.payment6.PaymentChoice

class DataViewStorage(
    private val storage: PaymentChoice,
    private val context: PaymentChoiceContext,
    private val mapper: PaymentChoiceMapper
) : DataViewSource {
    override fun createDataView(): PaymentChoiceViewData {
        return mapper.map(storage, context)
    }

    override fun save(dataView: PaymentChoiceViewData) {
        storage.price = dataView.selectedPrice
        storage.promoCode = dataView.promoCode
    }
}
