package app.legal.consent

/**
 * Single-operation port for recording third-party involvement, implemented by ThirdPartyConsent.
 */
interface ThirdPartyConsentPort {
    fun setThirdPartyConsent(hasThirdParty: Boolean)
}
