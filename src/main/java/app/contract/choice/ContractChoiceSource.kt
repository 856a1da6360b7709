/*
 * Declares a readable and writable subscription choice that may be null.
 */
package app.contract.choice

interface ContractChoiceSource {
    var choice: SubscriptionState?
}
