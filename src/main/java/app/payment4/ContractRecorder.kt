/*
 * Declares a recorder that holds payment data and records a subscription contract.
 */
package app.payment4

import contract.view.ContractInfo
import quotes.SubscriptionContract

interface ContractRecorder {
    val paymentData: ContractInfo
    fun recordContract(contract: SubscriptionContract)
}
