/*
 * Forwards the app's analytics stream to the AppsFlyer SDK and passes its install attribution back
 * to the caller. The constructor first fills a shared extra-data map, then initialises the SDK
 * with this object as the conversion listener and with the given deep-link handler, and starts it.
 * When the consents flag is on, the Didomi consent status is applied once Didomi is ready. Later
 * identity updates and Piano visitor id changes change that same map and push it to the SDK again,
 * while each tracked event is logged as a name plus a key-value map.
 */
package app.analytics2

import android.content.Context
import analytics.EventListener2
import app.housing2.AnalyticsParam
import app.housing2.AnalyticsParam.BooleanParam
import app.housing2.AnalyticsParam.DateParam
import app.housing2.AnalyticsParam.DoubleParam
import app.housing2.AnalyticsParam.IntParam
import app.housing2.AnalyticsParam.LongParam
import app.housing2.AnalyticsParam.StringParam
import app.housing2.UserIdentity
import app.housing2.UserIdentity.AnonymousUser
import app.housing2.UserIdentity.AnonymousUserKey
import app.housing2.UserIdentity.CarContracts
import app.housing2.UserIdentity.Firstname
import app.housing2.UserIdentity.HousingMrhContracts
import app.housing2.UserIdentity.HousingPnoContracts
import app.housing2.UserIdentity.MobileContracts
import app.housing2.UserIdentity.MotoContracts
import app.housing2.UserIdentity.Provider
import app.housing2.UserIdentity.UserKey
import app.logging.Logger
import com.appsflyer.AppsFlyerConsent
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import consent2.ConsentType
import app.deeplink.DeepLinkHandler
import environment2.EnvironmentConfig
import featureflags.ConsentsFlag
import io.didomi.sdk.Didomi
import io.didomi.sdk.Regulation
import io.didomi.sdk.models.CurrentUserStatus

class AppsFlyerTracker(
    private val context: Context,
    environmentConfig: EnvironmentConfig,
    onelinkListener: DeepLinkHandler,
    pianoVisitorId: String?,
    private val onBusinessPartnerRetrieved: (String?) -> Unit
) : EventListener2, AppsFlyerConversionListener {

    /**
     * When true, the constructor skips all SDK setup and the property and event handlers return at
     * once; the consent and conversion callbacks do not check it.
     */
    private val disabled = false
    private val appsFlyer = AppsFlyerLib.getInstance()
    /**
     * One map holds both the visitor id and the user properties, and each change is followed by
     * setAdditionalData, so the SDK receives the whole current set each time.
     */
    private val additionalData: MutableMap<String, Any> = mutableMapOf()

    init {
        Logger.logDebug(TAG, "init")

        if (!disabled) {
            // Runs before init with applyToAppsFlyer false, so the visitor id only goes into the
            // map, which setAdditionalData below then hands to the SDK.
            updatePianoVisitorId(pianoVisitorId, false)
            appsFlyer.init(environmentConfig.appsFlyerKey, this, context)
            appsFlyer.subscribeForDeepLink(onelinkListener)
            appsFlyer.setAdditionalData(additionalData)
            appsFlyer.start(context)

            if (ConsentsFlag.isEnabled()) {
                Logger.logDebug(TAG, "init: Didomi Activated handle consents")
                Didomi.getInstance().onReady {
                    onUserStatusChanged(Didomi.getInstance().currentUserStatus)
                }
            }
        }
    }

    override fun onError(exception: Throwable) { }

    override fun onUserStatusChanged(status: CurrentUserStatus) {
        // A vendor missing from the Didomi status counts as no consent, and the same flag fills
        // both GDPR arguments: a GDPR user with the vendor enabled gets forGDPRUser(true, true)
        // and anonymizeUser(false), while a disabled or absent vendor gets forGDPRUser(false,
        // false) and anonymised tracking, in every region.
        val consentStatus = status.vendors[APPSFLYER_KEY]?.enabled ?: false
        val gdpr = status.regulation == Regulation.GDPR
        val consent = when {
            gdpr -> AppsFlyerConsent.forGDPRUser(consentStatus, consentStatus)
            else -> AppsFlyerConsent.forNonGDPRUser()
        }

        appsFlyer.setConsentData(consent)

        if (consentStatus) {
            Logger.logDebug(TAG, "updateConsents: OPTIN")
            appsFlyer.anonymizeUser(false)
        } else {
            Logger.logDebug(TAG, "updateConsents: OPTOUT")
            appsFlyer.anonymizeUser(true)
        }
    }

    override fun onPropertiesChanged(properties: List<UserIdentity>) {
        if (disabled) return

        // Both user key kinds set the same customer user id, so the last one in the list wins.
        // Other properties are stored under their value key and overwrite earlier entries, and the
        // map is pushed once after the loop.
        properties.forEach { property ->
            when (property) {
                is UserKey -> appsFlyer.setCustomerUserId(property.userKey)
                is AnonymousUserKey -> appsFlyer.setCustomerUserId(property.userKey)
                is Provider -> additionalData[property.value] = property.provider
                is CarContracts -> additionalData[property.value] = property.count
                is MobileContracts -> additionalData[property.value] = property.count
                is HousingPnoContracts -> additionalData[property.value] = property.count
                is HousingMrhContracts -> additionalData[property.value] = property.count
                is MotoContracts -> additionalData[property.value] = property.count
                is AnonymousUser -> additionalData[property.value] = property.anonymous
                is Firstname -> {
                    // Not tracked
                }
            }
        }

        appsFlyer.setAdditionalData(additionalData)
    }

    override fun onEventTracked(name: String, arguments: List<AnalyticsParam>, legacy: Boolean) {
        if (disabled) return

        // associate keeps the last value when two params share a key, and each value keeps its own
        // type inside the map.
        val eventValues = arguments.associate { eventParam ->
            val value = when (eventParam) {
                is StringParam -> eventParam.value
                is IntParam -> eventParam.value
                is LongParam -> eventParam.value
                is DoubleParam -> eventParam.value
                is DateParam -> eventParam.value
                is BooleanParam -> eventParam.value
            }
            eventParam.key.value to value
        }

        appsFlyer.logEvent(context, name, eventValues)
    }

    override fun onConsentChanged(consent: ConsentType, enabled: Boolean) { }

    override fun onConversionDataSuccess(installData: Map<String, Any>?) {
        // The callback still runs with null when the data is null, has no media_source, or holds a
        // non-String value there.
        val businessPartner = installData?.get("media_source") as? String

        onBusinessPartnerRetrieved(businessPartner)
    }

    override fun onConversionDataFail(error: String) { }

    override fun onAppOpenAttribution(attributionData: Map<String, String>) { }

    override fun onAttributionFailure(error: String) {
    }

    /**
     * A null id removes the key rather than storing null. Later callers use the default true so
     * the change reaches the SDK at once.
     */
    fun updatePianoVisitorId(pianoVisitorId: String?, applyToAppsFlyer: Boolean = true) {
        if (pianoVisitorId == null) {
            additionalData.remove("pianoVisitorId")
        } else {
            additionalData["pianoVisitorId"] = pianoVisitorId
        }

        if (applyToAppsFlyer) {
            appsFlyer.setAdditionalData(additionalData)
        }
    }

    companion object {
        private val TAG = AppsFlyerTracker::class.java.simpleName
        /**
         * Vendor id looked up in the Didomi status vendors map to read this tracker's consent.
         */
        private const val APPSFLYER_KEY = "appsflyer-YrPdGF63"
    }
}
