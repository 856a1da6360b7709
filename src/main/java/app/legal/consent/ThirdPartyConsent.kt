/*
 * Records whether a third party is involved. When there is none, it also clears the held persons
 * so that earlier entries do not stay stored.
 */
package app.legal.consent

import claims.thirdparty.ThirdPartyPersonsHolderContract
import thirdpartystorage.HasThirdPartyStorageState

class ThirdPartyConsent(
    private val storage: HasThirdPartyStorageState,
    private val talbeVoStorage: ThirdPartyPersonsHolderContract
) : ThirdPartyConsentPort {

    override fun setThirdPartyConsent(hasThirdParty: Boolean) {
        storage.setHasThirdParty(hasThirdParty)
        if (!hasThirdParty) {
            talbeVoStorage.persons = null
        }
    }
}
