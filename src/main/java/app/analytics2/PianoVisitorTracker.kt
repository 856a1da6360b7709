package app.analytics2

import io.piano.android.analytics.PianoAnalytics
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
import io.piano.android.analytics.model.User
import io.piano.android.analytics.Configuration
import io.piano.android.analytics.model.Event
import io.piano.android.consents.PianoConsents
import io.piano.android.consents.models.ConsentConfiguration
import io.piano.android.consents.models.ConsentMode

class PianoVisitorTracker constructor(
    context: Context,
    environmentConfig: EnvironmentConfig,
    openTelemetry: TraceExporter?,
    onPianoVisitorIdRetrievedListener: (String?) -> Unit
) : EventListener2 {

    /**
     * Getters re-read on every access, so nothing is fetched before the setup call in init that
     * takes the context and contract.
     */
    private val eventSender get() = PianoAnalytics.p.a().d()
    private val piano get() = PianoAnalytics.p.a()

    init {
        Logger.logDebug(TAG, "init")
        registerEventFilters()
        whitelistQueryParams()

        val storageOptions = Configuration.a_3(
            environmentConfig.pianoCollectDomain,
            environmentConfig.pianoSiteId
        )
        // The flag is read once so the contract and the Didomi hookup below agree for the life of
        // this tracker.
        val consentsActivated = ConsentsFlag.isEnabled()
        val contract = PianoConsents.g.b(
            context,
            ConsentConfiguration(consentsActivated)
        )

        PianoAnalytics.p.c(context, storageOptions.a(), contract)

        val pianoVisitorId = piano.g()
        onPianoVisitorIdRetrievedListener(pianoVisitorId)
        // A null visitor id is stored as an empty string, so the trace attribute is always
        // present.
        openTelemetry?.spanAdditionalInformation?.put(TraceExporter.Attributes.userPianoVisitorId, pianoVisitorId ?: "")
        Logger.logInfo(TAG, "visitorId=${piano.g()}")

        if (consentsActivated) {
            Logger.logDebug(TAG, "init: Didomi Activated handle consents")
            Didomi.getInstance().onReady {
                // Inside this lambda, this is still the tracker, so the current Didomi status is
                // applied once Didomi is ready.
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
        PianoAnalytics.i.b().g().addAll(listOf("goal"))

        TrackerEvent.all.filter { it.isPianoExempt() }.forEach {
            PianoAnalytics.i.b().g().add(it.eventName)
        }
    }

    private fun whitelistQueryParams() {
        PianoAnalytics.i.b().h()["*"]?.addAll(listOf(
            PropertyName.k1(PropertyName.l1("visitor_id")),
            PropertyName.k1(PropertyName.l1("user_id")),
            PropertyName.k1(PropertyName.l1("user_recognition")),
            PropertyName.k1(PropertyName.l1("src_source")),
            PropertyName.k1(PropertyName.l1("src_format")),
            PropertyName.k1(PropertyName.l1("src_campaign")),
            PropertyName.k1(PropertyName.l1("src_medium")),
            PropertyName.k1(PropertyName.l1("src_source_detail")),
            PropertyName.k1(PropertyName.l1("src_target")),
            PropertyName.k1(PropertyName.l1("src_context")),
            PropertyName.k1(PropertyName.l1("src_device")),
            PropertyName.k1(PropertyName.l1("src_os")),
            PropertyName.k1(PropertyName.l1("src_product")),
            PropertyName.k1(PropertyName.l1("src_message_type")),
            PropertyName.k1(PropertyName.l1("src_goal")),
            PropertyName.k1(PropertyName.l1("src_frequency")),
            PropertyName.k1(PropertyName.l1("utm_source")),
            PropertyName.k1(PropertyName.l1("utm_campaign")),
            PropertyName.k1(PropertyName.l1("utm_content")),
            PropertyName.k1(PropertyName.l1("utm_medium")),
            PropertyName.k1(PropertyName.l1("utm_term")),

            PropertyName.k1(PropertyName.l1("browser_language"))
        ))

        AnalyticsParam.AnalyticsKey.entries.filter { it.isPianoExempt() }.forEach {
            PianoAnalytics.i.b().h()["*"]?.add(PropertyName.k1(PropertyName.l1(it.value)))
        }
    }

    override fun onUserStatusChanged(status: CurrentUserStatus) {
        // A vendor missing from the status map counts as no consent.
        val marketingStatus = status.vendors[vendorId]
        val consent = marketingStatus?.enabled == true

        val contract = piano.e()

        if (consent) {
            Logger.logDebug(TAG, "updateConsents: OPTIN")
            contract?.h(ConsentMode.OPT_IN)
        } else {
            // When the contract or its statuses are null, this is null and the check below fails,
            // so nothing changes. An empty map has no OPT_OUT, so it gets ESSENTIAL.
            val pianoStatuses = contract?.d()?.values?.map { it.a() }
            // An explicit OPT_OUT is never relaxed to ESSENTIAL here; only the settings switch
            // clears it.
            if (pianoStatuses?.contains(ConsentMode.OPT_OUT) == false) {
                Logger.logDebug(TAG, "updateConsents: ESSENTIAL")
                contract?.h(ConsentMode.ESSENTIAL)
            }
        }
    }

    override fun onPropertiesChanged(properties: List<UserIdentity>) {
        // Keeps the order in which properties arrive.
        val attributes: LinkedHashSet<Property> = LinkedHashSet()

        properties.forEach { property ->
            when (property) {
                is UserIdentity.UserKey -> {
                    piano.f().d(User(property.userKey, null))
                    eventSender.d(PropertyName.l1(UserIdentity.AnonymousUserKey("").value))
                }
                is UserIdentity.AnonymousUserKey -> {
                    // Clears the user set by UserKey, so if both come in one list, the later one
                    // wins.
                    piano.f().d(null)
                    attributes.add(Property(PropertyName.l1(property.value), property.userKey))
                }
                is UserIdentity.AnonymousUser -> {
                    attributes.add(Property(PropertyName.l1(property.value), property.anonymous))
                }
                is UserIdentity.CarContracts -> {
                    attributes.add(Property(PropertyName.l1(property.value), property.count))
                }
                is UserIdentity.HousingPnoContracts -> {
                    attributes.add(Property(PropertyName.l1(property.value), property.count))
                }
                is UserIdentity.HousingMrhContracts -> {
                    attributes.add(Property(PropertyName.l1(property.value), property.count))
                }
                is UserIdentity.MobileContracts -> {
                    attributes.add(Property(PropertyName.l1(property.value), property.count))
                }
                is UserIdentity.MotoContracts -> {
                    attributes.add(Property(PropertyName.l1(property.value), property.count))
                }
                is UserIdentity.Provider -> {
                    attributes.add(Property(PropertyName.l1(property.value), property.provider))
                }
                is UserIdentity.Firstname -> {}
            }
        }
        // All attributes go out in one call, even when none were collected.
        eventSender.c(User(attributes, true))
    }

    override fun onEventTracked(
        name: String,
        arguments: List<AnalyticsParam>,
        legacy: Boolean
    ) {
        // Legacy events are not forwarded here.
        if (legacy) return

        val attributes = arguments.map {
            when (it) {
                is AnalyticsParam.IntParam -> Property(PropertyName.l1(it.key.value), it.value)
                is AnalyticsParam.LongParam -> Property(PropertyName.l1(it.key.value), it.value)
                is AnalyticsParam.DoubleParam -> Property(PropertyName.l1(it.key.value), it.value)
                is AnalyticsParam.StringParam -> Property(PropertyName.l1(it.key.value), it.value)
                is AnalyticsParam.BooleanParam -> Property(PropertyName.l1(it.key.value), it.value, null)
                is AnalyticsParam.DateParam -> Property(PropertyName.l1(it.key.value), it.value)
            }
        }

        val event = Event.a_2(name)
            .b(attributes)
            .a()
        piano.h(event)
    }

    override fun onError(exception: Throwable) {

    }

    /**
     * Only the Piano consent is handled. The Didomi vendor is updated before the Piano contract,
     * so both hold the same choice.
     */
    override fun onConsentChanged(consent: ConsentType, enabled: Boolean) {
        if (consent == ConsentType.PianoAnalytics) {
            val pianoContract = piano.e()

            when {
                enabled -> {
                    Logger.logDebug(TAG, "updateConsentsFromSettings: OPTIN")
                    val transaction = Didomi.getInstance().openCurrentUserStatusTransaction()
                    transaction.enableVendors(vendorId)
                    transaction.commit()

                    pianoContract?.h(ConsentMode.OPT_IN)
                }
                else -> {
                    Logger.logDebug(TAG, "updateConsentsFromSettings: OPTOUT")
                    val transaction = Didomi.getInstance().openCurrentUserStatusTransaction()
                    transaction.disableVendors(vendorId)
                    transaction.commit()

                    pianoContract?.h(ConsentMode.OPT_OUT)
                }
            }
        }
    }

    companion object {
        private val TAG = PianoVisitorTracker::class.java.simpleName
        /**
         * Used both to read consent in onUserStatusChanged and to toggle it from settings, so both
         * paths must use this same key.
         */
        private const val vendorId = "pianohybr-R3VKC2r4"
    }
}
