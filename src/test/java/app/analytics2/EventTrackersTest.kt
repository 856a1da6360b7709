package app.analytics2

import android.app.Application
import app.deeplink.DeepLinkHandler
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import com.appsflyer.AppsFlyerLib
import com.batch.android.Batch
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import com.google.firebase.analytics.analytics
import environment2.LocalEnvironmentConfig
import io.didomi.sdk.Regulation
import io.didomi.sdk.models.CurrentUserStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The catalogue's views and clicks as they reach the analytics services through the trackers. */
@RunWith(RobolectricTestRunner::class)
class EventTrackersTest {

    private val application: Application = RuntimeEnvironment.getApplication()

    private val environment = LocalEnvironmentConfig()

    private fun trackers() = listOf(
        AnalyticsLogger(),
        AppsFlyerTracker(application, environment, object : DeepLinkHandler() {
            override fun handleDeepLink(deeplink: String) {}
        }, null) {},
        BatchTracker(application, environment),
    )

    @Test
    fun aViewAndAClickReachTheServicesUnderTheCatalogueNames() {
        val view = TrackerView.HOME
        val click = ClickEvent.createBack(TrackerView.HOME)
        val trackers = trackers()
        val batchConsent = CurrentUserStatus(
            vendors = mapOf("batchmedi-Wwfa8LJc" to CurrentUserStatus.VendorStatus("batchmedi-Wwfa8LJc", true)),
        )
        trackers.forEach { it.onUserStatusChanged(batchConsent) }
        listOf(view, click).forEach { event ->
            trackers.forEach { it.onEventTracked(event.name, event.arguments, false) }
        }

        val firebase = Firebase.analytics.events.takeLast(2)
        assertEquals(listOf("page_display", "back"), firebase.map { it.name })
        assertEquals("app_view_home", firebase[0].params!!.getString("page"))
        assertEquals("back", firebase[1].params!!.getString("click"))
        assertEquals("app_view_home", firebase[1].params!!.getString("page"))

        val appsFlyer = AppsFlyerLib.getInstance().events.takeLast(2)
        assertEquals(listOf("page.display", "back"), appsFlyer.map { it.name })
        assertEquals("app_view_home", appsFlyer[1].values!!["page"])

        val batch = Batch.Profile.events.takeLast(2)
        assertEquals(listOf("page_display", "back"), batch.map { it.name })
        assertEquals("select", batch[1].attributes!!.attributes["click_type"])
    }

    @Test
    fun theDidomiVendorsDecideEachServicesConsent() {
        val trackers = trackers()
        val googleAnalyticsOnly = CurrentUserStatus(
            vendors = mapOf(
                "googleana-4TXnJigR" to CurrentUserStatus.VendorStatus("googleana-4TXnJigR", true),
                "appsflyer-YrPdGF63" to CurrentUserStatus.VendorStatus("appsflyer-YrPdGF63", false),
            ),
            regulation = Regulation.GDPR,
        )
        trackers.forEach { it.onUserStatusChanged(googleAnalyticsOnly) }

        val consent = Firebase.analytics.consent
        assertEquals(ConsentStatus.GRANTED, consent[ConsentType.ANALYTICS_STORAGE])
        assertEquals(ConsentStatus.DENIED, consent[ConsentType.AD_STORAGE])
        val appsFlyer = AppsFlyerLib.getInstance()
        assertTrue(appsFlyer.consent!!.isUserSubjectToGDPR)
        assertEquals(false, appsFlyer.consent!!.hasConsentForDataUsage)
        assertTrue(appsFlyer.isAnonymized)
        assertTrue(Batch.isOptedOut)

        val everythingOutsideGdpr = CurrentUserStatus(
            vendors = mapOf("appsflyer-YrPdGF63" to CurrentUserStatus.VendorStatus("appsflyer-YrPdGF63", true)),
        )
        trackers.forEach { it.onUserStatusChanged(everythingOutsideGdpr) }
        assertFalse(appsFlyer.consent!!.isUserSubjectToGDPR)
        assertFalse(appsFlyer.isAnonymized)
    }
}
