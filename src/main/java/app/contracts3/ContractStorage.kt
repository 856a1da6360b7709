package app.contracts3

/**
 * Mutable storage for the contract id and contract ref.
 */
data class ContractStorage(
    override var contractId: String? = null,
    override var contractRef: String? = null,
) : ContractStorage2 {

    /**
     * Nothing in this class changes this flag, so isComplete always stays false.
     */
    private var readOnly = false

    override fun isComplete(): Boolean
        = readOnly

    override fun toString(): String = "BAContractStorage(contractId=$contractId, contractRef=$contractRef)"
}
