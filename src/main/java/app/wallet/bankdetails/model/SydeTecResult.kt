package app.wallet.bankdetails.model

/**
 * Outcome of a bank details update: NotUpdated when the backend refused it, Errors with its
 * messages, Success otherwise; Contracts and Inspection say which confirmation the flow shows next.
 */
sealed class SydeTecResult {
    object Success : SydeTecResult()
    object NotUpdated : SydeTecResult()
    data class Errors(val errors: List<String>) : SydeTecResult()
    data class Contracts(val contractIds: List<String>) : SydeTecResult()
    object Inspection : SydeTecResult()
}
