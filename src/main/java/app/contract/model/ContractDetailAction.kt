/*
 * Lists the actions a contract detail can offer; only ShowProofs carries data, a flag for missing
 * proofs.
 */
package app.contract.model

sealed class ContractDetailAction {
    data class ShowProofs(val hasMissing: Boolean) : ContractDetailAction()
    data object ShowDocuments : ContractDetailAction()

    data object ShowPaymentSchedule : ContractDetailAction()

    data object Warranties : ContractDetailAction()
    data object PaymentMethods : ContractDetailAction()
}
