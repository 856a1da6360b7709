package app.workflow

import quotes.SubscriptionContract

/**
 * The contract that the purchase flow recorded once the payment went through; null until then.
 */
class ContractState {

    var contract: SubscriptionContract? = null
        private set

    fun recordContract(contract: SubscriptionContract) {
        this.contract = contract
    }
}
