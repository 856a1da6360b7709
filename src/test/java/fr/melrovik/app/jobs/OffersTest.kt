package fr.melrovik.app.jobs

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.partner.landing.PartnerQuoteLandingFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The quotes that a user starts from the quote choice, the offers they lead to, and the partners' quotes. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h1500dp") // the quote choice's six categories fit on the screen
class OffersTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    /** A new user continues without an account: the home opens on its quote choice. */
    private fun quoteChoice() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app.start().click("Landing start quote")
        app.click("Placeholder continue")
        app.waitFor("quote choice") { app.shows("Quote choice title") }
    }

    /** J11: the quote choice opens the partner's landing for a bike quote, with the partner's page. */
    @Test
    fun bikeChoiceOpensThePartnerLanding() {
        quoteChoice()
        app.click("Bike insurance")
        app.waitFor("partner landing") { app.screen() is PartnerQuoteLandingFragment && app.shows("Ulygo seller") }
    }
}
