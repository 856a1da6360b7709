/*
 * Declares a check of two nullable answers, returning a Result.
 */
package contract.check

interface ContractCheck {
    fun check(hasContractTerminatedByPreviousInsurer: Boolean?, hasDisasters: Boolean?): Result<Unit>
}
