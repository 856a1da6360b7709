/*
 * Owner storage that counts as complete once any value is set.
 */
package owner.domain

data class CDOwnerStorage(override var value: CDOwnerDomain?) : OwnerHolder {
    override var claimId: String? = null
    override fun isComplete(): Boolean = value != null
}
