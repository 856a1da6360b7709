// Stand-in for the AppsFlyer SDK's consent data (com.appsflyer:af-android-sdk, not served by Maven
// Central): whether the user is subject to GDPR and what they consented to.
package com.appsflyer

data class AppsFlyerConsent(
    val isUserSubjectToGDPR: Boolean,
    val hasConsentForDataUsage: Boolean?,
    val hasConsentForAdsPersonalization: Boolean?,
) {
    companion object {
        @JvmStatic
        fun forGDPRUser(hasConsentForDataUsage: Boolean, hasConsentForAdsPersonalization: Boolean) =
            AppsFlyerConsent(true, hasConsentForDataUsage, hasConsentForAdsPersonalization)

        @JvmStatic
        fun forNonGDPRUser() = AppsFlyerConsent(false, null, null)
    }
}
