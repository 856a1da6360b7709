/*
 * Stores a one-way commercial-consent flag in app preferences; setting writes true under a fixed
 * key, and reading returns false until that happens.
 */
package app.consent2

import preferences.AppPreferences

class CommercialConsentStore(private val sharedPreferences: AppPreferences) : ConsentRepository {
    override fun setCommercialConsent() {
        sharedPreferences.putBoolean("commercial_consent_set", true)
    }

    override fun hasCommercialConsent(): Boolean {
        return sharedPreferences.getBoolean("commercial_consent_set", false)
    }

    companion object
}
