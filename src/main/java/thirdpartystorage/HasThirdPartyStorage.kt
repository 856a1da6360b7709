package thirdpartystorage

/**
 * Keeps the "is there a third party" answer; null until the user answers.
 */
class HasThirdPartyStorage(private var hasThirdParty: Boolean? = null) : HasThirdPartyStorageState {
    override var claimId: String? = null
    override fun isComplete(): Boolean = hasThirdParty != null
    override fun hasThirdParty(): Boolean? = hasThirdParty

    override fun setHasThirdParty(hasThirdParty: Boolean?) {
        this.hasThirdParty = hasThirdParty
    }
}
