package contract.check

/**
 * Extends Throwable so instances can be carried by Result.failure.
 */
sealed class ContractCheckError : Throwable() {
    /**
     * Raised when hasContractTerminatedByPreviousInsurer or hasDisasters is null.
     */
    object Terminated : ContractCheckError()
}
