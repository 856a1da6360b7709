/*
 * Stores third-party persons and a claim id in mutable fields exposed through the contract
 * interface.
 */
package claims.thirdparty

class ThirdPartyPersonsHolder(
    override var persons: List<ThirdPartyPerson>? = null
) : ThirdPartyPersonsHolderContract {
    override var claimId: String? = null
    /**
     * An empty list still counts as complete; only a null persons list means incomplete.
     */
    override fun isComplete(): Boolean = persons != null
}
