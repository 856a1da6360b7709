/*
 * Connects the app's analytics listener to the Piano Analytics SDK and keeps Piano consent modes
 * in step with Didomi. Construction first registers exempt event names and property keys, then
 * starts Piano consents and analytics and reports the visitor ID. When the consents flag is on, it
 * also applies Didomi's status once Didomi is ready. After that, identity updates become context
 * properties, tracked events are sent as Piano events, and consent toggles from settings are
 * written to both Didomi and Piano. Both Piano accessors look up the SDK singleton on each use, so
 * they depend on the init block having run.
 */
package app.analytics2

import io.piano.android.analytics.PianoAnalytics
import io.piano.android.analytics.model.Property
import io.piano.android.analytics.model.PropertyName
import analytics.EventListener2
import android.content.Context
import app.housing2.AnalyticsParam
import app.housing2.UserIdentity
import app.logging.Logger
import app.network.client.TraceExporter
import app.tracking2.TrackerEvent
import consent2.ConsentType
import environment2.EnvironmentConfig
import featureflags.ConsentsFlag
import io.didomi.sdk.Didomi
import io.didomi.sdk.models.CurrentUserStatus
import io.piano.android.analytics.model.ContextProperty
import io.piano.android.analytics.model.PrivacyMode
import io.piano.android.analytics.model.User
import io.piano.android.analytics.Configuration
import io.piano.android.analytics.model.Event
import io.piano.android.consents.PianoConsents
import io.piano.android.consents.models.ConsentConfiguration
import io.piano.android.consents.models.ConsentMode

/**
 * The visitor ID listener is called once, during construction, and may receive null; the trace
 * exporter is optional and skipped when absent.
 */
class PianoVisitorTracker constructor(
    context: Context,
    environmentConfig: EnvironmentConfig,
    openTelemetry: TraceExporter?,
    onPianoVisitorIdRetrievedListener: (String?) -> Unit
) : EventListener2 {

    private val eventSender get() = PianoAnalytics.getInstance().contextPropertiesStorage
    private val piano get() = PianoAnalytics.getInstance()

    init {
        Logger.logDebug(TAG, "init")
        // Both whitelist steps run before PianoAnalytics.init, so the exempt names and keys are
        // already registered when the SDK starts.
        registerEventFilters()
        whitelistQueryParams()

        val storageOptions = Configuration.Builder(
            environmentConfig.pianoCollectDomain,
            environmentConfig.pianoSiteId
        )
        // The same flag value feeds the Piano consent configuration and decides below whether
        // Didomi is consulted at all.
        val consentsActivated = ConsentsFlag.isEnabled()
        val contract = PianoConsents.init(
            context,
            ConsentConfiguration(consentsActivated)
        )

        PianoAnalytics.init(context, storageOptions.build(), contract)

        val pianoVisitorId = piano.visitorId
        onPianoVisitorIdRetrievedListener(pianoVisitorId)
        // A null visitor ID is stored as an empty string here; nothing is written when the
        // exporter or its attribute map is null.
        openTelemetry?.spanAdditionalInformation?.put(TraceExporter.AttributesValues.userPianoVisitorId, pianoVisitorId ?: "")
        Logger.logInfo(TAG, "visitorId=${piano.visitorId}")

        // With the flag off, nothing calls onUserStatusChanged from here, and Piano keeps whatever
        // consent state its own init applied.
        if (consentsActivated) {
            Logger.logDebug(TAG, "init: Didomi Activated handle consents")
            Didomi.getInstance().onReady {
                onDidomiReady(this)
            }
        }
    }

    private fun onDidomiReady(tracker: PianoVisitorTracker) {
        tracker.onUserStatusChanged(
            Didomi.getInstance().currentUserStatus
        )
    }

    private fun registerEventFilters() {
        // Event names added to the EXEMPT mode stay collectable under that privacy mode; it is a
        // shared SDK object, so these additions affect every tracker.
        PrivacyMode.EXEMPT.allowedEventNames.addAll(listOf("goal"))

        TrackerEvent.events.filter { it.isPianoExempt }.forEach {
            PrivacyMode.EXEMPT.allowedEventNames.add(it.type)
        }
    }

    private fun whitelistQueryParams() {
        // The "*" entry applies the keys to every event; if the map has no "*" entry, the safe
        // call silently adds nothing.
        PrivacyMode.EXEMPT.allowedPropertyKeys["*"]?.addAll(listOf(
            PropertyName("visitor_id"),
            PropertyName("user_id"),
            PropertyName("user_recognition"),
            PropertyName("src_source"),
            PropertyName("src_format"),
            PropertyName("src_campaign"),
            PropertyName("src_medium"),
            PropertyName("src_source_detail"),
            PropertyName("src_target"),
            PropertyName("src_context"),
            PropertyName("src_device"),
            PropertyName("src_os"),
            PropertyName("src_product"),
            PropertyName("src_message_type"),
            PropertyName("src_goal"),
            PropertyName("src_frequency"),
            PropertyName("utm_source"),
            PropertyName("utm_campaign"),
            PropertyName("utm_content"),
            PropertyName("utm_medium"),
            PropertyName("utm_term"),

            PropertyName("browser_language")
        ))

        // Extends the fixed list with every analytics key flagged as exempt, so new exempt keys
        // need no change here.
        AnalyticsParam.AnalyticsKey.entries.filter { it.isPianoExempt }.forEach {
            PrivacyMode.EXEMPT.allowedPropertyKeys["*"]?.add(PropertyName(it.value))
        }
    }

    override fun onUserStatusChanged(status: CurrentUserStatus) {
        val marketingStatus = status.vendors[vendorId]
        // A vendor missing from the status map counts as no consent, just like an explicitly
        // disabled vendor.
        val consent = marketingStatus?.enabled == true

        val contract = piano.pianoConsents

        if (consent) {
            Logger.logDebug(TAG, "updateConsents: OPTIN")
            contract?.setAll(ConsentMode.OPT_IN)
        } else {
            val pianoStatuses = contract?.consents?.values?.map { it.mode }
            // Without Didomi consent, an explicit OPT_OUT is kept. For example, statuses
            // [ESSENTIAL, OPT_IN] become ESSENTIAL, but [OPT_OUT] is left alone. When the contract
            // is null, the comparison yields null, so nothing changes.
            if (pianoStatuses?.contains(ConsentMode.OPT_OUT) == false) {
                Logger.logDebug(TAG, "updateConsents: ESSENTIAL")
                contract?.setAll(ConsentMode.ESSENTIAL)
            }
        }
    }

    override fun onPropertiesChanged(properties: List<UserIdentity>) {
        // Collects every identity attribute from this call so that they are pushed as a single
        // context property at the end.
        val attributes: LinkedHashSet<Property> = LinkedHashSet()

        properties.forEach { property ->
            when (property) {
                is UserIdentity.UserKey -> {
                    // A known user replaces the anonymous identity, so the stored anonymous-key
                    // property is removed; the throwaway instance only supplies the property name.
                    piano.userStorage.currentUser = User(property.userKey, null)
                    eventSender.deleteByKey(PropertyName(UserIdentity.AnonymousUserKey("").value))
                }
                is UserIdentity.AnonymousUserKey -> {
                    // Clears the logged-in user so that events carry the anonymous key instead.
                    piano.userStorage.currentUser = null
                    attributes.add(Property(PropertyName(property.value), property.userKey))
                }
                is UserIdentity.AnonymousUser -> {
                    attributes.add(Property(PropertyName(property.value), property.anonymous))
                }
                is UserIdentity.CarContracts -> {
                    attributes.add(Property(PropertyName(property.value), property.count))
                }
                is UserIdentity.HousingPnoContracts -> {
                    attributes.add(Property(PropertyName(property.value), property.count))
                }
                is UserIdentity.HousingMrhContracts -> {
                    attributes.add(Property(PropertyName(property.value), property.count))
                }
                is UserIdentity.MobileContracts -> {
                    attributes.add(Property(PropertyName(property.value), property.count))
                }
                is UserIdentity.MotoContracts -> {
                    attributes.add(Property(PropertyName(property.value), property.count))
                }
                is UserIdentity.Provider -> {
                    attributes.add(Property(PropertyName(property.value), property.provider))
                }
                is UserIdentity.Firstname -> {}
            }
        }
        // Runs even when no attributes were collected, for example when the list holds only
        // UserKey or Firstname entries.
        eventSender.add(ContextProperty(attributes, true))
    }

    override fun onEventTracked(
        name: String,
        arguments: List<AnalyticsParam>,
        legacy: Boolean
    ) {
        // Legacy events are dropped entirely and never reach Piano.
        if (legacy) return

        // Each parameter keeps its key's value as the Piano property name and its typed value
        // unchanged.
        val attributes = arguments.map {
            when (it) {
                is AnalyticsParam.IntParam -> Property(PropertyName(it.key.value), it.value)
                is AnalyticsParam.LongParam -> Property(PropertyName(it.key.value), it.value)
                is AnalyticsParam.DoubleParam -> Property(PropertyName(it.key.value), it.value)
                is AnalyticsParam.StringParam -> Property(PropertyName(it.key.value), it.value)
                is AnalyticsParam.BooleanParam -> Property(PropertyName(it.key.value), it.value, null)
                is AnalyticsParam.DateParam -> Property(PropertyName(it.key.value), it.value)
            }
        }

        val event = Event.Builder(name)
            .properties(attributes)
            .build()
        // Sends immediately; SDK privacy filtering then applies the exempt lists registered in the
        // init block.
        piano.sendEvents(event)
    }

    override fun onError(exception: Throwable) {

    }

    override fun onConsentChanged(consent: ConsentType, enabled: Boolean) {
        // Other consent types are ignored by this tracker.
        if (consent == ConsentType.PianoAnalytics) {
            val pianoContract = piano.pianoConsents

            when {
                enabled -> {
                    Logger.logDebug(TAG, "updateConsentsFromSettings: OPTIN")
                    // Writes the choice back to Didomi first, so a later Didomi status callback
                    // agrees with the Piano mode set below.
                    val transaction = Didomi.getInstance().openCurrentUserStatusTransaction()
                    transaction.enableVendors(vendorId)
                    transaction.commit()

                    pianoContract?.setAll(ConsentMode.OPT_IN)
                }
                else -> {
                    Logger.logDebug(TAG, "updateConsentsFromSettings: OPTOUT")
                    val transaction = Didomi.getInstance().openCurrentUserStatusTransaction()
                    transaction.disableVendors(vendorId)
                    transaction.commit()

                    // An OPT_OUT set here is later preserved by onUserStatusChanged rather than
                    // being downgraded to ESSENTIAL.
                    pianoContract?.setAll(ConsentMode.OPT_OUT)
                }
            }
        }
    }

    companion object {
        private val TAG = PianoVisitorTracker::class.java.simpleName
        /**
         * Key used both to read this vendor's entry from Didomi statuses and to enable or disable
         * it in transactions.
         */
        private const val vendorId = "pianohybr-R3VKC2r4"
    }
}
