package thirdparty2

/**
 * Sealed, so every implementation must live in this module and package.
 */
sealed interface ThirdPartyAware {
    /**
     * Indicate the user has a third-party.
     */
    fun setHasThirdParty(hasThirdParty: Boolean)
}
