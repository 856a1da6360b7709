/*
 * Claim storage whose identifier can change freely. It reports completion from a private flag that
 * starts false.
 */
package claim2

data class MutableClaimStorage(override var claimId: String? = null) : ClaimStorage {
    private var complete: Boolean = false
    override fun isComplete(): Boolean = complete

    override fun toString(): String = "BAClaimStorage(claimId=$claimId)"
}
