/*
 * Copies a claim's contract id and reference into a second data source.
 */
package app.claim.sync

import app.claims.data.ClaimRepository
import app.claims3.ClaimContractSync

class ClaimSynchronizerImpl(
    private val claimLocalDataSource: ClaimRepository,
    private val baClaimLocalDataSource: ClaimContractSync
) : ClaimSynchronizer {
    override fun synchronize(claimId: String?) {
        claimId?.let { claimLocalDataSource.getContract(it) }.apply {
            // apply also runs when claimId is null, so update then gets a null id and null
            // contract fields.
            baClaimLocalDataSource.update(claimId, this?.contractId, this?.contractReference)
        }
    }
}
