/*
 * Forwards app tracking to Firebase Analytics: events become logged events, user identity entries
 * become user properties or the user ID, and vendor consent from the Didomi SDK becomes the
 * Analytics consent settings. The class is driven through its EventListener2 overrides, and all of
 * them write to the one Firebase.analytics instance held in a field. When the consents flag is on,
 * the constructor registers a callback that pushes the current Didomi user status into
 * onUserStatusChanged once the SDK is ready. Error and consent-type callbacks are accepted but
 * ignored here.
 */
package app.analytics2

import android.os.Bundle
import analytics.EventListener2
import com.google.firebase.Firebase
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
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.setConsent
import consent2.ConsentType
import featureflags.ConsentsFlag
import com.google.firebase.analytics.analytics
import io.didomi.sdk.Didomi
import io.didomi.sdk.models.CurrentUserStatus

internal class AnalyticsLogger : EventListener2 {

    companion object {
        private val TAG = AnalyticsLogger::class.java.simpleName
        /**
         * Keys looked up in the Didomi vendor map; the first sets analytics storage, the second
         * sets all three ad-related consent fields.
         */
        private val GOOGLE_ANALYTICS_VENDOR_ID = "googleana-4TXnJigR"
        private val GOOGLE_VENDOR_ID = "google"
    }

    /**
     * Shared by every callback below, so consent, user ID, user properties and events all reach
     * the same Analytics instance.
     */
    private val analytics = Firebase.analytics

    init {
        Logger.logDebug(TAG, "init")
        // Without the flag no callback is registered, so setConsent is only reached if something
        // else calls onUserStatusChanged.
        if (ConsentsFlag.isEnabled()) {
            Logger.logDebug(TAG, "init: Didomi Activated handle consents")
            // onReady defers the read until the SDK is initialised, so currentUserStatus is read
            // only after that point.
            Didomi.getInstance().onReady {
                onUserStatusChanged(Didomi.getInstance().currentUserStatus)
            }
        }
    }

    /**
     * Errors are not forwarded to Analytics; error reporting is done by other listeners.
     */
    override fun onError(exception: Throwable) {}

    override fun onUserStatusChanged(status: CurrentUserStatus) {
        val vendors = status.vendors
        // A vendor that is absent from the map, or present but disabled, both give false here and
        // so DENIED below.
        val isGoogleAnalyticsEnabled = vendors[GOOGLE_ANALYTICS_VENDOR_ID]?.enabled == true
        val googleAnalyticsStatus =
            if (isGoogleAnalyticsEnabled) ConsentStatus.GRANTED else ConsentStatus.DENIED
        val isGoogleVendor = vendors[GOOGLE_VENDOR_ID]?.enabled == true
        val googleStatus = if (isGoogleVendor) ConsentStatus.GRANTED else ConsentStatus.DENIED
        Logger.logDebugAll(TAG, "updateConsents: googleAnalyticsStatus: ", googleAnalyticsStatus)
        Logger.logDebugAll(TAG, "updateConsents: googleStatus: ", googleStatus)
        // One setConsent call applies all four statuses together; for example, analytics vendor
        // enabled and the other absent gives analyticsStorage GRANTED and the three ad fields
        // DENIED.
        analytics.setConsent {
            analyticsStorage = googleAnalyticsStatus
            adStorage = googleStatus
            adUserData = googleStatus
            adPersonalization = googleStatus
        }
    }

    override fun onPropertiesChanged(properties: List<UserIdentity>) {
        // Entries are applied in list order, so if both AnonymousUserKey and UserKey appear, the
        // later one's user ID is the one left set. Numeric counts and booleans are turned into
        // strings before being set, Firstname is never sent, and Provider is passed through as
        // given.
        properties.forEach {
            when (it) {
                is AnonymousUser -> analytics.setUserProperty(it.value, it.anonymous.toString())
                is AnonymousUserKey -> analytics.setUserId(it.userKey)
                is CarContracts -> analytics.setUserProperty(it.value, it.count.toString())
                is Firstname -> {}
                is HousingMrhContracts -> analytics.setUserProperty(it.value, it.count.toString())
                is HousingPnoContracts -> analytics.setUserProperty(it.value, it.count.toString())
                is MobileContracts -> analytics.setUserProperty(it.value, it.count.toString())
                is MotoContracts -> analytics.setUserProperty(it.value, it.count.toString())
                is Provider -> analytics.setUserProperty(it.value, it.provider)
                is UserKey -> analytics.setUserId(it.userKey)
            }
        }
    }

    override fun onEventTracked(
        name: String,
        arguments: List<AnalyticsParam>,
        legacy: Boolean,
    ) {
        val bundle = Bundle()
        // Each parameter is put under its key's value; a repeated key overwrites the earlier value
        // in the Bundle. DateParam is stored as epoch milliseconds from Date.time.
        arguments.forEach { analyticsParam: AnalyticsParam ->
            when (analyticsParam) {
                is StringParam -> bundle.putString(analyticsParam.key.value, analyticsParam.value)
                is DoubleParam -> bundle.putDouble(analyticsParam.key.value, analyticsParam.value)
                is LongParam -> bundle.putLong(analyticsParam.key.value, analyticsParam.value)
                is BooleanParam -> bundle.putBoolean(analyticsParam.key.value, analyticsParam.value)
                is DateParam -> bundle.putLong(analyticsParam.key.value, analyticsParam.value.time)
                is IntParam -> bundle.putInt(analyticsParam.key.value, analyticsParam.value)
            }
        }
        // Every dot becomes an underscore before logging, so "home.click" is logged as
        // "home_click".
        val firebaseTrackedEvent = name.replace(".", "_")
        analytics.logEvent(firebaseTrackedEvent, bundle)
    }

    /**
     * Consent here is driven only by the Didomi vendor status in onUserStatusChanged.
     */
    override fun onConsentChanged(consent: ConsentType, enabled: Boolean) {
        /*no-op*/
    }

}
