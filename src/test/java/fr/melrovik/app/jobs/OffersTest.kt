package fr.melrovik.app.jobs

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import app.faq.FaqFragment
import app.obvelia.type.HQTypeFragment
import app.partner.landing.PartnerQuoteLandingFragment
import app.summary3.SummaryFragment
import velrazo.SubscriptionFragment
import feed.offer.newoffer.NewOfferFragment
import fr.melrovik.patronum.buttons.classic_button.PatronumButton
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import signin.SignInServer
import java.awt.image.BufferedImage
import javax.imageio.ImageIO

/** The quotes that a user starts from the quote choice, the offers they lead to, and the partners' quotes. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h1500dp", shadows = [LegacyBitmap::class]) // the quote choice's six categories fit on the screen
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

    /**
     * The user asks for a home quote and answers its steps: a house, built less than 5 years ago, rented, at an
     * address the address search finds, one room, no wood-burner, no amenity, no claim or disaster, not insured now.
     */
    private fun homeQuote() {
        app.backend.put("/addresses/a1", Json.parseToJsonElement(ADDRESS))
        app.backend.put("/formulas/CONTRACT_TYPE_MRH_ESTIMATE", Json.parseToJsonElement(HOME_FORMULAS))
        quoteChoice()
        app.click("Home insurance")
        app.click("Lets go")
        listOf("Housing Activity title house", "Less than scale year 5", "I am tenant", "Enter your address").forEach(app::click)
        app.type("12 rue de la Paix")
        listOf("12 Rue de la Paix 75002 Paris", "Obvelia get quote button", "More", "Str next", "No", "Hq select amenities button none").forEach(app::click)
        app.click("No", 0)
        app.click("No", 1)
        app.click("Continue cta")
        app.click("No")
    }

    /** The offers page shows, once the summary of the answers that stands over it while they are priced has closed. */
    private fun waitForOffers() {
        app.waitFor("offers") { app.screen() is NewOfferFragment && app.shows("€20.00") && !app.shows("Quote resume title") }
    }

    /** The home quote's answers are priced: the offers page shows the insurer's formulas at their monthly prices. */
    @Test
    fun homeQuoteLoadsTheOffers() {
        homeQuote()
        waitForOffers()
        assertTrue(app.shows("Essential") && app.shows("Complete") && app.shows("€30.00"))
        assertTrue("75002" in app.send("GET", "/api/v2/simulations"))
    }

    /**
     * On the offers page the user turns the school cover on (an option): the offer is priced again for one child,
     * and that estimate is tracked as a price obtained, as the first one is. The user opens the app again: the home
     * shows the last quote (the simulation left partial), whose card resumes the home quote.
     */
    @Test
    fun optionChangeReEstimatesTheOffer() {
        val estimates = app.tracked("simulation_price_obtained")
        homeQuote()
        waitForOffers()
        app.toggle()
        app.waitFor("new estimate") { "\"numberOfChildren\":1" in app.send("GET", "/api/v2/simulations") }
        app.waitFor("both estimates tracked") { app.tracked("simulation_price_obtained") >= estimates + 2 }
        app.waitFor("children count") { app.shows("More") && app.shows("€20.00") }
        app.restart()
        app.waitFor("last quote") { app.shows("F page home section your most recent quote") }
        app.click("Quote card home product title")
        app.click("Lets go")
        app.waitFor("home quote resumed") { app.screen() is HQTypeFragment }
    }

    /** The offers page's FAQ button opens the insurer's FAQ page in the app's web view. */
    @Test
    fun offersFaqOpensTheFaqPage() {
        homeQuote()
        waitForOffers()
        app.click("New offer welcome button faq")
        app.waitFor("FAQ page") { app.screen() is FaqFragment && app.webPage() == "https://faq.example" }
    }

    /**
     * A smartphone quote: the eligibility step sends the user's phone to be priced and shows its estimate, which is
     * tracked as a price obtained. The user subscribes it and signs up on the way: the estimate becomes their account's,
     * then their quote on the insurer's backend; once the saved quote is confirmed, its subscription steps open.
     */
    @Test
    fun smartphoneEstimateSubscribesAfterSignUp() {
        SignInServer.openAccount(LOGIN)
        app.backend.put("/formulas/CONTRACT_TYPE_TEL_ESTIMATE", Json.parseToJsonElement(PHONE_FORMULAS))
        val estimates = app.tracked("simulation_price_obtained")
        quoteChoice()
        app.click("Smartphone insurance")
        app.click("Mobile layout label important notice")
        app.waitFor("estimate") { app.shows("Price view label 20,00") }
        app.waitFor("estimate tracked") { app.tracked("simulation_price_obtained") > estimates }
        assertTrue("CONTRACT_TYPE_TEL_ESTIMATE" in app.send("GET", "/api/v2/simulations"))
        listOf("Mobile layout label testing", "Subscribe", "End user registration", "General continue").forEach(app::click)
        app.signIn(LOGIN)
        app.click("ASTERISK")
        app.waitFor("subscription steps") { app.opened<SubscriptionFragment>() }
        assertTrue("\"state\":\"ESTIMATED\"" in app.send("GET", "/api/v2/quotes"))
    }

    /**
     * The user subscribes their smartphone quote (their last quote, on the home): the birth date, the phone's
     * address (a city that the city search finds), the effect date, then the photos of the phone's back and front,
     * each taken with the camera: each is sent to the insurer's file service as a proof of the quote.
     */
    @Test
    fun smartphoneQuoteSubscriptionSendsThePhotos() {
        SignInServer.openAccount(LOGIN)
        app.backend.put("/quotes/q1", Json.parseToJsonElement(PHONE_QUOTE))
        app.backend.put("/cities/c1", Json.parseToJsonElement(CITY))
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        app.start().click("Landing login")
        app.click("Sign in")
        app.signIn(LOGIN)
        listOf("Quote card pending title", "Google - Pixel 8", "Subscribe", "Common next", "City").forEach(app::click)
        app.typeInView("Ly")
        app.click("Lyon")
        app.type("3 rue Neuve", 1)
        app.waitFor("address checked") { app.view<PatronumButton>()?.isEnabled == true }
        app.click("Common next")
        app.click("Next")
        listOf("Back", "Front").forEach { side ->
            app.click("Take photo")
            val camera = shadowOf(app.activity).nextStartedActivityForResult.intent
            app.activity.contentResolver.openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!)!!
                .use { ImageIO.write(BufferedImage(700, 900, BufferedImage.TYPE_INT_RGB), "jpg", it) }
            shadowOf(app.activity).receiveResult(camera, Activity.RESULT_OK, Intent())
            app.waitFor("$side photo sent") { app.shows("Photos upload bottom text complete") }
            app.click("Common next")
        }
        app.waitFor("summary") { app.screen() is SummaryFragment && app.shows("Pixel 8") }
        val proofs = app.send("GET", "/api/v2/contracts/q1/proof-files")
        assertTrue("TEL_DEVICE_BACK" in proofs && "TEL_DEVICE_FRONT" in proofs && proofs.split("\"hasBeenUpload\":true").size == 3)
    }

    /** The quote choice opens the partner's landing for a bike quote, with the partner's page. */
    @Test
    fun bikeChoiceOpensThePartnerLanding() {
        quoteChoice()
        app.click("Bike insurance")
        app.waitFor("partner landing") { app.screen() is PartnerQuoteLandingFragment && app.shows("Ulygo seller") }
    }

    private companion object {
        const val ADDRESS = """{"id": "a1", "label": "12 Rue de la Paix 75002 Paris", "number": "12", "street": "Rue de la Paix", "zipCode": "75002", "city": "Paris"}"""
        const val HOME_FORMULAS = """[
            {"id": "f1", "adnCode": "MRH1", "name": "Essential", "guarantees": [], "wording": {"summary": [], "details": []}, "excesses": []},
            {"id": "f2", "adnCode": "MRH2", "name": "Complete", "guarantees": [], "wording": {"summary": [], "details": []}, "excesses": []}]"""
        const val LOGIN = "ana@example.org"
        const val CITY = """{"_id": "c1", "id": "c1", "name": "Lyon", "weight": 1, "zipcode": "69001"}"""

        /** A smartphone insurance estimate as the insurer's backend lists it (QuoteResponse, GET /api/v2/quotes). */
        const val PHONE_QUOTE = """{
            "_id": "q1", "id": "q1", "productType": "CONTRACT_TYPE_TEL_ESTIMATE", "state": "ESTIMATED",
            "creationDate": 1700000000000, "requestDate": 1700000000000, "validationDate": 1700000000000,
            "validityEndDate": 4100000000000, "declaration": {"brand": "Google", "model": "Pixel 8"},
            "firstleo": {"userKey": "u1", "login": "ana", "firstname": "Ana", "lastname": "Roy", "username": "ana",
                "email": "ana@example.org", "mobilenumber": "0600000000"},
            "selectedOption": {"id": "t1", "adnCode": "TEL1", "name": "Phone cover", "guarantees": [],
                "wording": {"summary": [], "details": []}, "excesses": [],
                "monthly": {"price": 20.0, "initialPrice": 20.0, "costSaving": 0.0},
                "yearly": {"price": 240.0, "initialPrice": 240.0, "costSaving": 0.0}}
        }"""
        const val PHONE_FORMULAS = """[{"id": "t1", "adnCode": "TEL1", "name": "Phone cover", "guarantees": [], "wording": {"summary": [], "details": []}, "excesses": []}]"""
    }
}
