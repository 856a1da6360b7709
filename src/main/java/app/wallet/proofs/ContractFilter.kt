package app.wallet.proofs

/**
 * Contract selection criteria in [ProofsFilter]
 */
sealed class ContractFilter {
    object AllContracts : ContractFilter()
    /**
     * Restricts the selection to the contract with [contractId].
     */
    data class OneContract(val contractId: String) : ContractFilter()
}
