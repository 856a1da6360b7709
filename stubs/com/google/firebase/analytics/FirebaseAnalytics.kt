// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics). Maven Central serves it
// and it runs under Robolectric, but it uploads what it is sent to Google's servers, and nothing it
// received can be read back. This one keeps the events, user properties, user id and consent it is
// sent, in memory on this machine; nothing leaves it.
package com.google.firebase.analytics

import android.os.Bundle
import com.google.firebase.Firebase

class FirebaseAnalytics internal constructor() {

    enum class ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

    enum class ConsentStatus { GRANTED, DENIED }

    /** An event as logged: its name and its parameters. */
    data class LoggedEvent(val name: String, val params: Bundle?)

    val events: MutableList<LoggedEvent> = java.util.Collections.synchronizedList(mutableListOf())
    val userProperties: MutableMap<String, String?> = mutableMapOf()
    var userId: String? = null
        private set
    val consent: MutableMap<ConsentType, ConsentStatus> = mutableMapOf()

    fun logEvent(name: String, params: Bundle?) {
        events += LoggedEvent(name, params)
    }

    fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
    }

    fun setUserId(id: String?) {
        userId = id
    }

    fun setConsent(consentSettings: Map<ConsentType, ConsentStatus>) {
        consent.putAll(consentSettings)
    }

    internal companion object {
        val instance = FirebaseAnalytics()
    }
}

/** Firebase.analytics: the one FirebaseAnalytics instance. */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance

/** Builds the consent map from the statuses set in block; those left null are not sent. */
class ConsentBuilder {
    var analyticsStorage: FirebaseAnalytics.ConsentStatus? = null
    var adStorage: FirebaseAnalytics.ConsentStatus? = null
    var adUserData: FirebaseAnalytics.ConsentStatus? = null
    var adPersonalization: FirebaseAnalytics.ConsentStatus? = null

    fun asMap(): Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> = listOfNotNull(
        analyticsStorage?.let { FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to it },
        adStorage?.let { FirebaseAnalytics.ConsentType.AD_STORAGE to it },
        adUserData?.let { FirebaseAnalytics.ConsentType.AD_USER_DATA to it },
        adPersonalization?.let { FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to it },
    ).toMap()
}

fun FirebaseAnalytics.setConsent(block: ConsentBuilder.() -> Unit) {
    setConsent(ConsentBuilder().apply(block).asMap())
}
