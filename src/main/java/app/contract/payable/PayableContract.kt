package app.contract.payable

import I80.v_2
import app.ixtador.PaymentIntent

interface PayableContract {

    fun setContractAlreadyPayed(contractAlreadyPayed: Boolean)

    /**
     * Can be null; the adapter returns null when it has no source.
     */
    fun getPaymentState() : v_2<PaymentIntent>?
}
