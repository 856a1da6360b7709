package thirdpartystorage

import claim2.ClaimStorage

/**
 * The claim declaration's "is there a third party" answer: null until the user answers.
 */
interface HasThirdPartyStorageState : ClaimStorage {
    fun hasThirdParty(): Boolean?

    fun setHasThirdParty(hasThirdParty: Boolean?)
}
