/*
 * Holds a mutable subscription choice, null unless one is given when constructed.
 */
package app.contract.choice

class ContractChoiceHolder(
    newContractChoice: SubscriptionState? = null
): ContractChoiceSource {
    override var choice: SubscriptionState? = newContractChoice
}
