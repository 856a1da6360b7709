/*
 * Extends ClaimStorage with a mutable, nullable persons list.
 */
package claims.thirdparty

import claim2.ClaimStorage

interface ThirdPartyPersonsHolderContract : ClaimStorage {
    /**
     * Null means not yet set, which ThirdPartyPersonsHolder.isComplete reports as incomplete.
     */
    var persons: List<ThirdPartyPerson>?
}
