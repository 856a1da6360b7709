package app.claims3

import app.contracts3.ContractStorage2
import claim2.ClaimStorage

/**
 * Stores the claim id and, when no contract is stored yet, the contract data in [ContractStorage2].
 */
class ClaimContractSync(
    private val claimStorage: ClaimStorage,
    private val contractStorage: ContractStorage2,
) {

    /**
     * The claim id is always replaced, null included; contract ref and id are written together and
     * never overwrite a stored contract.
     */
    fun update(claimId: String?, contractId: String?, contractRef: String?) {
        claimStorage.claimId = claimId
        // set only if no contract is stored yet
        if (contractStorage.contractId == null) {
            contractStorage.contractRef = contractRef
            contractStorage.contractId = contractId
        }
    }

}
