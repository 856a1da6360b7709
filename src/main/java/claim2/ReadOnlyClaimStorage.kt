/*
 * Claim storage fixed when it is constructed. It always reports complete, and any assignment to
 * claimId throws IllegalStateException.
 */
package claim2

class ReadOnlyClaimStorage(claimId: String?) : ClaimStorage {
    override fun isComplete(): Boolean = true

    override var claimId: String? = claimId
        set(value) {
            error("claimId cannot be reset on BAClaimReadonlyStorage")
        }
}
