package app.contracts3

/**
 * Readonly storage that is complete right away; its contract id and contract ref cannot be reset.
 */
class ReadonlyContractStorage(
    contractId: String?,
    contractRef: String?,
) : ContractStorage2 {
    private val readOnly = true

    /**
     * Values are fixed at construction, and any assignment throws IllegalStateException.
     * isComplete is always true here.
     */
    override var contractId: String? = contractId
        set(value) = error("contractId cannot be reset on BAContractReadonlyStorage")
    override var contractRef: String? = contractRef
        set(value) = error("contractRef cannot be reset on BAContractReadonlyStorage")

    override fun isComplete(): Boolean
        = readOnly
}
