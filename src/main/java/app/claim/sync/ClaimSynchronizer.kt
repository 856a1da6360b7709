/*
 * Contract for syncing a claim's contract data by claim id.
 */
package app.claim.sync

interface ClaimSynchronizer {
    fun synchronize(claimId: String?)
}
