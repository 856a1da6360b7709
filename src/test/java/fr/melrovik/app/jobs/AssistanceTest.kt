package fr.melrovik.app.jobs

import android.Manifest
import android.app.Application
import android.content.Intent
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.chat.brarerix.BrarerixFragment
import app.appointment.detail2.AppointmentDetailFragment
import appointment4.AppointmentListFragment
import app.contact3.AssistanceDispatcherFragment
import app.documents.viewer2.DocumentViewerFragment
import bookingconfirmation.BAConfirmationFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import fr.melrovik.app.App
import fr.melrovik.app.R
import inspection.reminder.MitaToScheduledFragment
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import signin.SignInServer
import java.io.File
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AssistanceTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    /** Signed in with a car contract whose assistance at the insurer is assistance, on its assistance services screen. */
    private fun contractAssistance(assistance: String) {
        app.backend.put("/assistance", Json.parseToJsonElement(assistance))
        signedInWithContract()
        app.click("Claims")
        app.click("Assistance")
        app.click("Contract assistance phone number")
        app.click("Renault Clio")
        app.waitFor("assistance services") { app.screen() is AssistanceDispatcherFragment }
    }

    /**
     * The contract's assistance offers the partner's web page: the partner's assistance request
     * (with the vehicle's plate) goes to the backend replacement, where the remote config's
     * assistance_url points, and the page opens in the app's web view with the session it answered.
     */
    @Test
    fun partnerAssistanceRequestOpensItsPage() {
        contractAssistance("""{"assister": "EUROP_ASSISTANCE", "phoneNumber": "+33199000009",
            "capabilities": [{"key": "WEB_APP", "isAvailable": true}]}""")
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("assistance_url" to app.url + "/assistance-requests"))
        app.click("Preview contact doctor payment message success cta")
        app.waitFor("partner request") { "AB-123-CD" in app.send("GET", "/assistance-requests") }
        val session = Json.parseToJsonElement(app.send("GET", "/assistance-requests")).jsonArray.single().jsonObject["id"]!!.jsonPrimitive.content
        val page = app.screen()!!.requireView().findViewById<WebView>(R.id.web_view)
        app.waitFor("partner page") { shadowOf(page).lastLoadedUrl?.endsWith("?token=melrovik&session=$session") == true }
    }

    /** Without the partner's web page, the assistance offers the insurer's phone number: the call dials it. */
    @Test
    fun assistanceWithoutWebPageDialsItsPhone() {
        contractAssistance("""{"assister": "MONDIAL_ASSISTANCE", "phoneNumber": "+33199000009"}""")
        app.click("Preview contact doctor error picker not found")
        val dial = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+33199000009", dial.dataString)
    }

    /**
     * The contract's assistance names its conventions, which the backend serves: their card opens the
     * document viewer, which fetches them into the app's wallet (its PDF pages are drawn by Android's native
     * PdfRenderer, which Robolectric lacks, so the viewer then shows its error).
     */
    @Test
    fun assistanceConventionsOpenInTheViewer() {
        app.backend.putFile("/files/convention.pdf", "%PDF-1.4 conventions".toByteArray())
        contractAssistance("""{"assister": "MONDIAL_ASSISTANCE", "phoneNumber": "+33199000009", "convention": "${app.url}/api/v1/files/convention.pdf"}""")
        app.click("Contact sheet agreement title")
        app.waitFor("conventions") { app.opened<DocumentViewerFragment>() }
        val wallet = File(ApplicationProvider.getApplicationContext<Application>().filesDir, "wallet")
        app.waitFor("conventions kept") { wallet.listFiles().orEmpty().any { it.readText() == "%PDF-1.4 conventions" } }
    }

    /** The contact tab's chat opens the chat page for the signed-in user, with the hash the backend gives and the user's number as sent. */
    @Test
    fun chatOpensTheUsersChatPage() {
        SignInServer.openAccount(LOGIN)
        app.backend.put("/customers/authentified/hash", Json.parseToJsonElement("""{"hash": "h1"}"""))
        app.backend.putCustomer(LOGIN, Json.parseToJsonElement("""{"_id": "u1", "userKey": "u1", "login": "$LOGIN", "firstname": "Claude",
            "lastname": "Roy", "username": "claude", "email": "$LOGIN", "mobilenumber": "+33611223344", "role": "customer", "createdAt": 0}""").jsonObject)
        signIn()
        app.click("Contact")
        app.click("Contacts overview go to chat")
        app.waitFor("chat page") { app.screen() is BrarerixFragment && app.webPage()?.contains("user_hash=h1") == true }
        assertTrue("user_email=$LOGIN" in app.webPage()!! && "user_phoneNo=%2B33611223344" in app.webPage()!!)
    }

    /**
     * The home shows the weather alert that the backend gives for the user's department (in its header, which
     * the home opens for a customer with a contract, here one waiting for proofs) and the blog's articles, from the RSS feed at the remote
     * config's url_blog_rss (the backend replacement's, given before start).
     */
    @Test
    fun homeShowsWeatherAlertsAndBlogArticles() {
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("url_blog_rss" to app.url + "/blog/rss.xml"))
        app.backend.putFile("/blog/rss.xml", RSS.toByteArray())
        app.backend.put("/weather-alert", Json.parseToJsonElement(
            """{"department": "69", "warnings": [{"level": 3, "phenomenon": "WIND", "blogUrl": "https://blog.example/wind"}]}"""))
        app.backend.put("/contracts/compliance/status", Json.parseToJsonElement("""[{"contractId": "c1", "contractLabel": "Renault Clio",
            "remainingDays": 10, "missingProofFiles": 1, "uploadedProofFiles": 0, "proofFilesStatus": "MISSING_PROOFS"}]"""))
        signedInWithContract()
        app.waitFor("contract waiting for proofs") { app.shows("Waiting document") }
        // The home asks for the alerts once the user's contracts are counted: on the app's next start.
        app.restart()
        app.waitFor("weather alert") { app.shows("Weather alert type wind") && app.shows("Weather alert severity orange") }
        app.waitFor("blog article") { app.shows("Storm season: protect your roof") }
    }

    /**
     * From the contact tab the user books a meeting with an advisor about the car contract, in a
     * slot the backend offers, with a reason: the backend holds the booking, and the confirmation shows.
     */
    @Test
    fun appointmentIsBookedInASlotOfTheBackend() {
        signedInWithContract()
        app.backend.put("/bookings/slots", Json.parseToJsonElement(
            """[{"startDate": "2027-01-05T10:00:00.000+0000", "durationMinutes": 45}, {"startDate": "2027-01-05T11:45:00.000+0000", "durationMinutes": 45}]"""))
        app.click("Contact")
        app.click("Common schedule new")
        app.click("Choice of date booking type business")
        app.click("Renault Clio")
        app.click("11:45") // alone in its hour, past the hour's one 45-minute column
        app.click("Action book")
        app.type("Change my contract")
        app.click("Action bar done")
        app.click("Ba resume buttonlabel")
        app.waitFor("booking") { "Change my contract" in app.send("GET", "/bookings") }
        val booking = Json.parseToJsonElement(app.send("GET", "/bookings")).jsonArray.single().jsonObject
        assertEquals("c1", booking["contractId"]!!.jsonPrimitive.content)
        assertEquals(45, booking["durationMinutes"]!!.jsonPrimitive.content.toInt())
        app.waitFor("confirmation") { app.screen() is BAConfirmationFragment }
    }

    /** The user's booking at the backend is listed; its page cancels it there, and the list it returns to drops it. */
    @Test
    fun appointmentIsListedAndCancelled() {
        app.backend.post("/bookings", Json.parseToJsonElement(
            """{"startDate": "2027-01-05T10:00:00.000+0000", "type": "BUSINESS", "userKey": "u1", "reason": "Change my contract", "contractId": "c1"}""").jsonObject)
        signedInWithContract()
        app.click("Contact")
        app.click("Contacts overview view appts")
        app.click("5 January 10h00")
        app.waitFor("appointment page") { app.screen() is AppointmentDetailFragment && app.shows("Change my contract") }
        app.click("Appointment page cancel button")
        app.click("Button cancel this appointment")
        app.waitFor("booking cancelled") { app.send("GET", "/bookings") == "[]" }
        app.waitFor("list without it") { app.screen() is AppointmentListFragment && !app.shows("5 January 10h00") }
    }

    /**
     * In car care, the user's vehicle at the insurer opens on its dashboard; the user gives its
     * technical inspection as done today: the backend keeps it, and the reminder of the next one (the
     * date the backend gives) is scheduled.
     */
    @Test
    fun inspectionDateIsSavedAndItsReminderSet() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app.backend.put("/goods/detailed-vehicles", Json.parseToJsonElement(GOODS))
        app.backend.put("/vehicles/technical-inspections/next", Json.parseToJsonElement("""{"technicalInspectionDate": "2028-06-15T00:00:00.000+0000"}"""))
        signedInWithContract()
        app.click("Services")
        app.click("Menu option car care")
        app.click("Renault Clio")
        app.click("Ca set tech inspection")
        app.click("Registration fragment registered today")
        Thread.sleep(1000) // the picker gives its date from its own timer, 500 ms after a change
        app.run()
        app.click("Beginn vom ersatzfahrzeug")
        app.click("Action yes")
        app.waitFor("reminder set") { app.screen() is MitaToScheduledFragment }
        assertTrue(""""vehicleId":"v1","technicalInspectionDate":"${LocalDate.now()}""" in app.send("GET", "/vehicles/technical-inspections"))
        val context = ApplicationProvider.getApplicationContext<Application>()
        assertEquals(1, WorkManager.getInstance(context).getWorkInfosForUniqueWork("g1_inspection_reminder").get().size)
    }

    /** Signed in with the car contract, which the statistics count. */
    private fun signedInWithContract() {
        SignInServer.openAccount(LOGIN)
        app.backend.putContract("c1", Json.parseToJsonElement(CONTRACT).jsonObject)
        app.backend.put("/customers/statistics", Json.parseToJsonElement(STATISTICS))
        signIn()
    }

    private fun signIn() {
        app.start().click("Landing login")
        app.click("Sign in")
        app.signIn(LOGIN)
        app.waitFor("signed-in user") { App.instance.profileRepository.getUser() != null }
    }

    companion object {
        /** The user's car as the insurer's goods service gives it. */
        const val GOODS = """[{"_id": "g1", "id": "g1", "vehicleId": "v1", "history": [], "vehicleRegistrationDate": "2020-03-01",
            "vehicle": {"id": "v1", "registrationNumber": "AB-123-CD", "sraClass": "A", "sraGroup": "27", "make": {"id": "m1", "label": "Renault"},
                "model": {"id": "mo1", "label": "Clio", "makeId": "m1"}, "version": {"id": "ve1", "label": "V", "modelId": "mo1"}}}]"""
        const val STATISTICS = """{"nbOfPartialEstimates": 0, "nbOfPartialCarEstimates": 0, "nbOfPartialHouseEstimates": 0,
            "nbOfPartialHousePnoEstimates": 0, "nbOfPartialMotorbikeEstimates": 0, "nbOfValidatedEstimates": 1,
            "nbOfValidatedCarEstimates": 1, "nbOfValidatedHouseEstimates": 0, "nbOfValidatedHousePnoEstimates": 0,
            "nbOfValidatedMobileEstimates": 0, "nbOfValidatedMotorbikeEstimates": 0, "nbOfSubscribedCarEstimates": 1}"""
        const val LOGIN = "claude@example.com"
        /** The blog's feed, as plain RSS. */
        const val RSS = """<?xml version="1.0"?><rss version="2.0"><channel><title>Blog</title><link>https://blog.example</link>
            <item><title>Storm season: protect your roof</title><link>https://blog.example/storm</link>
                <pubDate>Tue, 15 Dec 2026 08:00:00 GMT</pubDate><description>&lt;img src="https://blog.example/roof.jpg"/&gt; Tips</description></item>
            </channel></rss>"""
        const val CONTRACT = """{
            "_id": "c1", "id": "c1", "productType": "CONTRACT_TYPE_CAR_ESTIMATE", "state": "SUBSCRIBED",
            "creationDate": 1, "requestDate": 2, "validationDate": 3, "validityEndDate": 4, "subscriptionDate": 5,
            "contractPdfUrl": "c1.pdf",
            "declaration": {"vehicle": {"id": "v1", "registrationNumber": "AB-123-CD", "sraClass": "A", "sraGroup": "27", "make": {"id": "m1", "label": "Renault"},
                    "model": {"id": "mo1", "label": "Clio", "makeId": "m1"}, "version": {"id": "ve1", "label": "V", "modelId": "mo1"}},
                "parkingAddress": {"town": "Lyon", "zipCode": "69001"}, "ralviZo": 0.5, "numberOfMaterialAccidents": 0,
                "numberOfPersonalAccidents": 0, "numberOfBrokenGlassAccidents": 0, "numberOfThefts": 0, "isLoa": false},
            "firstleo": {"userKey": "u1", "login": "claude", "firstname": "Claude", "lastname": "Roy", "username": "claude",
                "email": "claude@example.com", "mobilenumber": "0600000000"},
            "selectedOption": {"id": "o1", "adnCode": "CAR", "name": "Car", "guarantees": [],
                "wording": {"summary": [], "details": []}, "excesses": []},
            "adnContractInfo": {"idClient": "1", "idReference": "C-1", "key": "3", "etat": "EN_COURS"},
            "contractInfo": {"effectDate": 6, "address": {"town": "Lyon"}, "isMonthlyDirectDebit": true,
                "delegateCancellation": {"enable": false, "currentInsurerName": "", "currentContractIdentifier": ""}},
            "type": "CAR", "product": "car", "reference": "C-1",
            "warranties": [{"id": "CAR_ASS", "adnCode": "ASS", "indemnityDetails": "assistance"}],
            "customer": {"userKey": "u1", "firstname": "Claude", "lastname": "Roy", "email": "claude@example.com",
                "mobilenumber": "0600000000", "address": {"town": "Lyon"}}
        }"""
    }
}
