/*
 * Builds a GlobalTracker over Robolectric's application and sends it a screen's events and Didomi
 * consent statuses. It then reads what each analytics SDK recorded. Tracking is asynchronous, so
 * the first test polls the Crashlytics log, which each event reaches last, before it reads any
 * other service. The second test checks consent handling, which it reads right after
 * onUserStatusChanged returns.
 */
package app.analytics

import android.app.Application
import app.deeplink.DeepLinkHandler
import app.partnership.presentation.PartnershipContext
import app.partnership.presentation.PartnershipPresentationFactory
import app.settings3.UserPreferences
import com.appsflyer.AppsFlyerLib
import com.batch.android.Batch
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import environment2.LocalEnvironmentConfig
import io.didomi.sdk.Regulation
import io.didomi.sdk.models.CurrentUserStatus
import io.piano.android.analytics.PianoAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.UniverseAccessPreferences

/** A screen's view and click, handed to GlobalTracker, as they reach the analytics services. */
@RunWith(RobolectricTestRunner::class)
class GlobalTrackerTest {

    private val application: Application = RuntimeEnvironment.getApplication()

    /**
     * Every test gets a fresh tracker whose trackers are initialised, with a deep link handler
     * that ignores every link.
     */
    private fun tracker() = GlobalTracker(
        LocalEnvironmentConfig(),
        UserPreferences(UniverseAccessPreferences(application)),
        null,
    ).apply {
        initTrackers(application, object : DeepLinkHandler() {
            override fun handleDeepLink(deeplink: String) {}
        })
    }

    /**
     * Maps each vendor id to its enabled flag inside a CurrentUserStatus, with no regulation
     * unless one is given.
     */
    private fun vendors(vararg enabled: Pair<String, Boolean>, regulation: Regulation = Regulation.NONE) =
        CurrentUserStatus(enabled.associate { (id, on) -> id to CurrentUserStatus.VendorStatus(id, on) }, regulation)

    /** GlobalTracker hands each event to its trackers off the caller's thread. */
    private fun waitFor(condition: () -> Boolean) {
        // Polls for at most five seconds, checking every 10 ms, then fails with an
        // IllegalStateException carrying the message.
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "the event never reached the services" }
            Thread.sleep(10)
        }
    }

    @Test
    fun aScreensViewAndClickReachTheServicesUnderTheCatalogueNames() {
        val tracker = tracker()
        // Tracking runs with only this one vendor enabled.
        tracker.onUserStatusChanged(vendors("batchmedi-Wwfa8LJc" to true))
        // What PartnershipPresentationFragment tracks: its view on display, its click on the button.
        val screen = PartnershipPresentationFactory.create(PartnershipContext.CaRool)
        // These collections are taken before any event is sent and read only after the waits
        // below.
        val piano = PianoAnalytics.getInstance().sentEvents
        val crashlytics = FirebaseCrashlytics.getInstance().logs

        // Crashlytics is the last tracker that each event reaches.
        tracker.track(screen.trackerView)
        // The view's Crashlytics line starts with its type followed by " -> "; once it appears,
        // every earlier tracker has had the view.
        waitFor { crashlytics.lastOrNull()?.startsWith("app_view_landing -> ") == true }
        tracker.track(screen.trackerClick)
        // last() cannot fail here, because the previous wait left the log non-empty.
        waitFor { crashlytics.last().startsWith("caRoolPresentationClick -> ") }

        // Piano gets the view under the generic "page.display" name, while the click keeps its own
        // name.
        assertEquals(listOf("page.display", "caRoolPresentationClick"), piano.map { it.event.name })
        // The click carries the page of the view before it as its "page" property.
        assertTrue(piano[1].event.properties.any { it.name.key == "page" && it.value == "app_view_landing" })
        // The view is a legacy one: Firebase also gets it a second time, under its type.
        val firebase = Firebase.analytics.events.takeLast(3)
        assertEquals(listOf("page_display", "app_view_landing", "caRoolPresentationClick"), firebase.map { it.name })
        assertEquals("app_view_landing", firebase[0].params!!.getString("page"))
        assertEquals("caRoolPresentationClick", firebase[2].params!!.getString("click"))
        // AppsFlyer gets the same three events, with the view's generic name written with a dot
        // instead of Firebase's underscore.
        assertEquals(
            listOf("page.display", "app_view_landing", "caRoolPresentationClick"),
            AppsFlyerLib.getInstance().events.takeLast(3).map { it.name },
        )
        // Batch receives the click with "select" as its click_type.
        val batch = Batch.Profile.events.last()
        assertEquals("caRoolPresentationClick", batch.name)
        assertEquals("select", batch.attributes!!.attributes["click_type"])
    }

    @Test
    fun theDidomiVendorsDecideEachServicesConsent() {
        val tracker = tracker()
        // Under GDPR the first vendor is enabled and the second is disabled, and no other vendor
        // is named.
        tracker.onUserStatusChanged(
            vendors("googleana-4TXnJigR" to true, "appsflyer-YrPdGF63" to false, regulation = Regulation.GDPR),
        )

        // The enabled vendor grants analytics storage, and ad storage stays denied.
        val consent = Firebase.analytics.consent
        assertEquals(ConsentStatus.GRANTED, consent[ConsentType.ANALYTICS_STORAGE])
        assertEquals(ConsentStatus.DENIED, consent[ConsentType.AD_STORAGE])
        val appsFlyer = AppsFlyerLib.getInstance()
        // The disabled vendor leaves AppsFlyer under GDPR, with no data-usage consent and
        // anonymised.
        assertTrue(appsFlyer.consent!!.isUserSubjectToGDPR)
        assertEquals(false, appsFlyer.consent!!.hasConsentForDataUsage)
        assertTrue(appsFlyer.isAnonymized)
        // Batch is opted out under this status.
        assertTrue(Batch.isOptedOut)

        // Enabling the vendor with no regulation lifts both the GDPR flag and the anonymisation.
        tracker.onUserStatusChanged(vendors("appsflyer-YrPdGF63" to true))
        assertFalse(appsFlyer.consent!!.isUserSubjectToGDPR)
        assertFalse(appsFlyer.isAnonymized)
    }
}
