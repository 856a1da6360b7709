/*
 * Declares access to payment-choice view data and an already-paid flag, plus a suspending fetch of
 * the payment intent.
 */
package app.payment5

import app.ixtador.PaymentIntent
import payment2.SPaymentChoiceViewData as PaymentChoiceViewData

interface PaymentChoiceRepository {
    // Local
    fun getDataView(): PaymentChoiceViewData
    fun setContractAlreadyPayed(contractAlreadyPayed: Boolean)
    fun saveDataView(dataView: PaymentChoiceViewData)

    // Remote
    suspend fun getPaymentIntent(): Result<PaymentIntent?>
}
