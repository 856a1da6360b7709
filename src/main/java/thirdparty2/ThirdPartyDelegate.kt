/*
 * Implements ThirdPartyAware by passing each third-party flag straight to the consent port's
 * setThirdPartyConsent.
 */
package thirdparty2

import app.legal.consent.ThirdPartyConsentPort

internal class ThirdPartyDelegate(private val local: ThirdPartyConsentPort): ThirdPartyAware {
    override fun setHasThirdParty(hasThirdParty: Boolean) {
        local.setThirdPartyConsent(hasThirdParty)
    }
}
