/*
 * Forwards the payable contract calls to a nullable SubscriptionStatusSource and records each
 * purchase under the CB provider.
 */
package app.contract.payable

import io.reactivex.rxjava3.core.Single
import app.housing2.PaymentProvider
import app.ixtador.PaymentIntent
import subscription.repository.SubscriptionStatusSource

class PayableContractAdapter(private var payable: SubscriptionStatusSource?) : PayableContract {

    override fun setContractAlreadyPayed(contractAlreadyPayed: Boolean) {
        payable?.recordPurchase(contractAlreadyPayed, PaymentProvider.CB)
    }

    override fun getPaymentState() : Single<PaymentIntent>? {
        // Returns null instead of a Single when no source was given.
        return payable?.observeState()
    }
}
