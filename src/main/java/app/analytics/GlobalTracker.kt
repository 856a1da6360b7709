/*
 * Fans analytics events, errors, consent and user-status changes, and user properties out to a
 * list of listeners built by initTrackers; until that runs the list is empty, so every broadcast
 * reaches no one. track works on a background coroutine and sends each event once under its name,
 * and a second time under its type when it is legacy. The current user id lives here and is
 * exposed as name. The Piano visitor tracker's callback feeds that id back through
 * setCurrentUserId, which passes it on to the AppsFlyer tracker.
 */
package app.analytics

import android.app.Application
import analytics.EventHandler
import analytics.EventListener2 as EventListener
import analytics.TrackingEvent
import app.analytics2.AnalyticsLogger
import app.analytics2.AppsFlyerTracker
import app.analytics2.BatchTracker
import app.analytics2.CrashlyticsLogger
import app.analytics2.PianoVisitorTracker
import app.deeplink.DeepLinkHandler
import app.housing2.AnalyticsParam
import app.housing2.UserIdentity
import app.network.client.TraceExporter
import app.settings3.UserPreferences
import app.statistics.extensions.orDefault
import consent2.ConsentType
import environment2.EnvironmentConfig
import errors2.isIgnorableError
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import io.didomi.sdk.models.CurrentUserStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class GlobalTracker(
    private val environmentConfig: EnvironmentConfig,
    private val appPreferencesLocalDataSource: UserPreferences,
    private val openTelemetryHttpService: TraceExporter?
) : EventHandler {

    companion object {
        private val TAG = GlobalTracker::class.java.simpleName
    }

    /**
     * Null until setCurrentUserId is first called.
     */
    override val name: String?
        get() = currentUserId
    private var currentUserId: String? = null
    /**
     * Holds the last value passed to AppsFlyerTracker's onBusinessPartnerRetrieved callback.
     */
    private var deepLink: String? = null
    private var trackers: List<EventListener> = emptyList()

    override fun onError(exception: Throwable) {
        // Errors judged ignorable by isIgnorableError stop here and reach no listener.
        if (exception.isIgnorableError()) return

        trackers.forEach { it.onError(exception) }
    }

    override fun track(item: TrackingEvent, vararg arguments: AnalyticsParam) {
        // The coroutine runs on GlobalScope with Dispatchers.Default, so track returns at once and
        // the listeners are called off the caller's thread; trackers is read when the coroutine
        // runs, not when track was called.
        GlobalScope.launch(Dispatchers.Default) {
            item.arguments
                .plus(arguments.toList())
                .let {
                    item.apply {
                        logEvent(name, it, false)
                        trackers.forEach { listener -> listener.onEventTracked(name, it, false) }
                    }
                }

            // Non-legacy events end after the first pass; legacy ones are sent again with
            // legacyArguments plus the same call-site arguments and the legacy flag true.
            if (!item.isLegacy) return@launch

            item.legacyArguments
                .plus(arguments)
                .let {
                    item.apply {
                        logEvent(type, it, true)
                        trackers.forEach { listener -> listener.onEventTracked(type, it, true) }
                    }
                }
        }
    }

    private fun logEvent(name: String, parameters: List<AnalyticsParam>, legacy: Boolean) {
        // Event logging is currently disabled.
    }

    /**
     * Only the first AppsFlyerTracker in the list gets the new id; before initTrackers only the
     * field changes.
     */
    open fun setCurrentUserId(value: String?) {
        this.currentUserId = value
        trackers
            .filterIsInstance<AppsFlyerTracker>()
            .firstOrNull()
            ?.updatePianoVisitorId(
                pianoVisitorId = value
            )
    }

    fun initTrackers(
        application: Application,
        onelinkListener: DeepLinkHandler
    ) {
        // Each call replaces the whole list. AppsFlyerTracker gets name as it stands now, which is
        // null unless setCurrentUserId already ran; later ids reach it only through
        // setCurrentUserId.
        trackers = listOf(
            PianoVisitorTracker(
                context = application,
                environmentConfig = environmentConfig,
                openTelemetry = openTelemetryHttpService,
                onPianoVisitorIdRetrievedListener = { pianoVisitorId ->
                    setCurrentUserId(pianoVisitorId)
                }
            ),
            AppsFlyerTracker(
                context = application,
                environmentConfig = environmentConfig,
                onelinkListener = onelinkListener,
                pianoVisitorId = this.name,
                onBusinessPartnerRetrieved = { deepLink = it }
            ),
            BatchTracker(
                application = application,
                environmentConfig = environmentConfig
            ),
            AnalyticsLogger(),
            CrashlyticsLogger(
                context = application,
                appPreferencesLocalDataSource = appPreferencesLocalDataSource
            )
        )
    }


    /*
    *
    * Events Listeners
    *
    * */

    fun onUserStatusChanged(status: CurrentUserStatus) {
        // Listeners are told in list order: Piano, AppsFlyer, Batch, AnalyticsLogger, Crashlytics.
        trackers.forEach {
            it.onUserStatusChanged(status)
        }
    }

    fun onConsentChanged(consent: ConsentType, enabled: Boolean) {
        trackers.forEach {
            it.onConsentChanged(consent, enabled)
        }
    }

    fun updateUser(
        userKey: String,
        statistics: Statistics? = null,
        anonymous: Boolean = true,
        firstname: String? = null
    ) {
        // listOfNotNull drops the nulls, so exactly one of UserKey or AnonymousUserKey is present,
        // and Firstname only when given. For example, anonymous true with no firstname yields
        // eight entries: Provider, AnonymousUserKey, AnonymousUser(true) and the five contract
        // counts. When statistics is null, the counts come from orDefault().
        val properties = listOfNotNull(
            UserIdentity.Provider(provider = "google"),
            if (anonymous.not()) {
                UserIdentity.UserKey(userKey = userKey)
            } else {
                null
            },
            if (anonymous) {
                UserIdentity.AnonymousUserKey(userKey = userKey)
            } else {
                null
            },
            UserIdentity.AnonymousUser(anonymous = anonymous),
            UserIdentity.CarContracts(count = statistics.orDefault().carProduct.numberOfContracts),
            UserIdentity.MotoContracts(count = statistics.orDefault().motoProduct.numberOfContracts),
            UserIdentity.MobileContracts(
                count = statistics.orDefault().mobileProduct.numberOfContracts
            ),
            UserIdentity.HousingPnoContracts(
                count = statistics.orDefault().housingProduct.numberOfRentingContracts
            ),
            UserIdentity.HousingMrhContracts(
                count = statistics.orDefault().housingProduct.numberOfResideContracts
            ),
            if (firstname != null) {
                UserIdentity.Firstname(firstname = firstname)
            } else {
                null
            }
        )
        trackers.forEach {
            it.onPropertiesChanged(properties)
        }
    }
}
