/*
 * Declares one call that opens a claim's contract, given an optional contract type.
 */
package app.claim.nav

import app.claims.list.ClaimListContract
import app.claims.viewdata.ContractInfo

interface ClaimNavigator {
    fun navigateToContract(
        claimId: String,
        contractType: ContractInfo?,
        from: ClaimListContract,
    )
}
