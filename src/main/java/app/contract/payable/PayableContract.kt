/*
 * Lets a caller mark a contract as paid and observe its payment state.
 */
package app.contract.payable

import io.reactivex.rxjava3.core.Single
import app.ixtador.PaymentIntent

interface PayableContract {

    fun setContractAlreadyPayed(contractAlreadyPayed: Boolean)

    fun getPaymentState() : Single<PaymentIntent>?
}
