/*
 * Passes the contract check when both answers are known, whatever their values, and otherwise
 * fails with Terminated.
 */
package contract.check

class EvdaVoCheck : ContractCheck {

    override fun check(hasContractTerminatedByPreviousInsurer: Boolean?, hasDisasters: Boolean?): Result<Unit> {
        return when {
            // For example, (false, false) succeeds and (true, null) fails.
            hasContractTerminatedByPreviousInsurer != null && hasDisasters != null -> Result.success(Unit)
            else -> Result.failure(ContractCheckError.Terminated)
        }
    }
}
