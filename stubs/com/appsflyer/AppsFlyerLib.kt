// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk), which Maven Central doesn't serve.
// An attribution and ad service: nothing leaves the machine. It keeps the key, consent, user id,
// additional data and events it is sent, in memory; it never finds an install conversion or a
// deep link.
package com.appsflyer

import android.content.Context
import com.appsflyer.deeplink.DeepLinkListener

class AppsFlyerLib private constructor() {

    /** An event as logged: its name and values. */
    data class LoggedEvent(val name: String, val values: Map<String, Any>?)

    var devKey: String? = null
        private set
    var isStarted: Boolean = false
        private set
    var isAnonymized: Boolean = false
        private set
    var customerUserId: String? = null
        private set
    var consent: AppsFlyerConsent? = null
        private set
    val additionalData: MutableMap<String, Any> = mutableMapOf()
    val events: MutableList<LoggedEvent> = mutableListOf()
    private var conversionListener: AppsFlyerConversionListener? = null
    private var deepLinkListener: DeepLinkListener? = null

    fun init(key: String, conversionDataListener: AppsFlyerConversionListener?, context: Context): AppsFlyerLib {
        devKey = key
        conversionListener = conversionDataListener
        return this
    }

    fun subscribeForDeepLink(deepLinkListener: DeepLinkListener) {
        this.deepLinkListener = deepLinkListener
    }

    fun setAdditionalData(customData: Map<String, Any>?) {
        additionalData.clear()
        customData?.let { additionalData.putAll(it) }
    }

    fun start(context: Context) {
        isStarted = true
    }

    fun setConsentData(consent: AppsFlyerConsent) {
        this.consent = consent
    }

    fun anonymizeUser(shouldAnonymize: Boolean) {
        isAnonymized = shouldAnonymize
    }

    fun setCustomerUserId(id: String?) {
        customerUserId = id
    }

    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any>?) {
        events += LoggedEvent(eventName, eventValues)
    }

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
