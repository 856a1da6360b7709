/*
 * Sends the app's analytics stream to the Batch SDK. The constructor starts Batch with the
 * environment key and registers Batch's activity lifecycle helper on the application. When the
 * consents flag is on, the Didomi status is applied once Didomi is ready, which opts Batch in or
 * out and switches its automatic data collection. Identity updates go through one lazily created
 * profile editor that is saved after each list. Events are tracked on the profile after their keys
 * are lowercased, their name is adjusted and their attributes are validated.
 */
package app.analytics2

import android.app.Application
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
import com.batch.android.Batch
import com.batch.android.BatchActivityLifecycleHelper
import com.batch.android.BatchEventAttributes
import consent2.ConsentType
import environment2.EnvironmentConfig
import featureflags.ConsentsFlag
import io.didomi.sdk.Didomi
import io.didomi.sdk.models.CurrentUserStatus
import java.util.Locale

class BatchTracker internal constructor(
    private val application: Application,
    private val environmentConfig: EnvironmentConfig
) : EventListener2 {

    /**
     * Created on first use by onPropertiesChanged and then reused, so every attribute goes through
     * one editor that is saved at the end of each call.
     */
    private val profileEditor by lazy { Batch.Profile.editor() }
    private val apiKey = environmentConfig.apiKey

    init {
        Logger.logDebug(TAG, "init")

        // Batch starts before any consent is known; onUserStatusChanged later opts it in or out.
        Batch.start(apiKey)
        application.registerActivityLifecycleCallbacks(BatchActivityLifecycleHelper())

        if (ConsentsFlag.isEnabled()) {
            Logger.logDebug(TAG, "init: Didomi Activated handle consents")
            Didomi.getInstance().onReady {
                onUserStatusChanged(Didomi.getInstance().currentUserStatus)
            }
        }
    }

    override fun onError(exception: Throwable) {}

    override fun onUserStatusChanged(status: CurrentUserStatus) {
        val hasConsent = status.vendors[BATCH_API_KEY]?.enabled ?: false

        if (hasConsent) {
            Logger.logDebug(TAG, "updateConsents: OPTIN")
            Batch.optIn(application)
            // Started again right after opting in, so an SDK that was opted out resumes with the
            // same key.
            Batch.start(apiKey)
        } else {
            Logger.logDebug(TAG, "updateConsents: OPOUT")
            Batch.optOut(application)
        }

        // Geo IP, device brand and device model collection all follow the consent flag. A missing
        // vendor entry counts as no consent, so all three are then turned off.
        val geoEnabled = hasConsent
        val deviceBrandEnabled = hasConsent
        val deviceModelEnabled = hasConsent

        Batch.updateAutomaticDataCollection {
            it.setGeoIPEnabled(geoEnabled)
            it.setDeviceBrandEnabled(deviceBrandEnabled)
            it.setDeviceModelEnabled(deviceModelEnabled)
        }
    }

    override fun onPropertiesChanged(properties: List<UserIdentity>) {
        // Both user key kinds call identify, so the last one in the list decides the profile.
        // Contract counts are stored as Long attributes, Firstname is not sent, and a single save
        // follows the loop.
        properties.forEach { property ->
            when (property) {
                is UserKey -> Batch.Profile.identify(property.userKey)
                is AnonymousUserKey -> Batch.Profile.identify(property.userKey)
                is Provider -> profileEditor.setAttribute(property.value, property.provider)
                is CarContracts -> profileEditor.setAttribute(property.value, property.count.toLong())
                is MobileContracts ->
                    profileEditor.setAttribute(property.value, property.count.toLong())

                is HousingPnoContracts ->
                    profileEditor.setAttribute(property.value, property.count.toLong())

                is HousingMrhContracts ->
                    profileEditor.setAttribute(property.value, property.count.toLong())

                is MotoContracts -> profileEditor.setAttribute(property.value, property.count.toLong())
                is AnonymousUser -> profileEditor.setAttribute(property.value, property.anonymous)
                is Firstname -> {
                    // Not tracked
                }
            }
        }

        profileEditor.save()
    }

    override fun onEventTracked(name: String, arguments: List<AnalyticsParam>, legacy: Boolean) {
        val attributes = BatchEventAttributes()

        // Keys are lowercased with Locale.ROOT, so the result does not depend on the device
        // locale; for example, PolicyId becomes policyid on every device.
        arguments.forEach { eventParam ->
            when (eventParam) {
                is StringParam -> attributes.put(
                    eventParam.key.value.lowercase(Locale.ROOT),
                    eventParam.value
                )

                is IntParam -> attributes.put(
                    eventParam.key.value.lowercase(Locale.ROOT),
                    eventParam.value
                )

                is LongParam -> attributes.put(
                    eventParam.key.value.lowercase(Locale.ROOT),
                    eventParam.value
                )

                is DoubleParam -> attributes.put(
                    eventParam.key.value.lowercase(Locale.ROOT),
                    eventParam.value
                )

                is DateParam -> attributes.put(
                    eventParam.key.value.lowercase(Locale.ROOT),
                    eventParam.value
                )

                is BooleanParam -> attributes.put(
                    eventParam.key.value.lowercase(Locale.ROOT),
                    eventParam.value
                )
            }
        }

        // Dots in the name become underscores, so home.open becomes home_open. The attributes are
        // then validated, and an event with any issue is logged as a warning and not tracked.
        val validatedName = name.replace(".", "_")
        val issues = attributes.validateEventAttributes()
        if (issues.isEmpty()) {
            Batch.Profile.trackEvent(validatedName, attributes)
        } else {
            Logger.logWarning("BATCH_EVENTS", issues.toString())
        }
    }

    override fun onConsentChanged(consent: ConsentType, enabled: Boolean) {}

    companion object {
        private val TAG = BatchTracker::class.java.simpleName
        /**
         * Vendor id read from the Didomi status to decide Batch consent.
         */
        private const val BATCH_API_KEY = "batchmedi-Wwfa8LJc"
    }
}
