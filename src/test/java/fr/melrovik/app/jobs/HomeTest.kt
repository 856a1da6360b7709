package fr.melrovik.app.jobs

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.advantages.view.ProductAdvantagesFragment
import app.contract3.ContractDialog
import androidx.test.platform.app.InstrumentationRegistry
import app.ui.bottombar.BottomBarView
import fr.melrovik.app.App
import kotlinx.serialization.json.Json
import local2.ContractLocalDataSource
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import signin.SignInServer

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    private fun signIn(login: String) {
        SignInServer.openAccount(login)
        app.start().click("Landing login")
        app.click("Sign in")
        app.signIn(login)
    }

    private fun onHome() = app.screen()?.javaClass?.name == "app.home2.HomeFragment"

    /**
     * A signed-in user reaches the tabs; the home tab shows the home screen, and the user's contract is fetched for it:
     * the home's header then offers assistance, a claim and the contact. The bar's first tab, the home's, shows its
     * word and icon.
     */
    @Test
    fun signedInUserSeesTheHome() {
        app.backend.putContract("c1", Json.parseToJsonElement(CONTRACT).jsonObject)
        signIn("camille@example.com")
        app.waitFor("home's buttons") {
            onHome() && listOf("Assistance button text", "File a claim button text", "Contact button text").all { app.shows(it) }
        }
        val homeTab = app.view<BottomBarView>()!!.getChildAt(0) as ViewGroup
        val icon = (homeTab.getChildAt(0) as ViewGroup).getChildAt(0) as ImageView
        assertTrue((homeTab.getChildAt(1) as TextView).text == "Home" && icon.drawable != null)
        app.waitFor("contract stored") { App.component().get(ContractLocalDataSource::class.java).getContracts().isNotEmpty() }
    }

    /** The app started with a quote link opens the car quote (over the home and its quote choice). */
    @Test
    fun quoteLinkOpensTheQuote() {
        signIn("camille@example.com")
        app.waitFor("home") { onHome() }
        app.start("https://app.example/quote_choice?product=car")
        app.waitFor("car quote") { app.screen() is ProductAdvantagesFragment }
    }

    /** A quote link that reaches the app while it shows the home (a new intent to its activity) opens the car quote. */
    @Test
    fun quoteLinkOnTheHomeOpensTheQuote() {
        signIn("camille@example.com")
        app.waitFor("home") { onHome() }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/quote_choice?product=car"))
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app.activity, link)
        app.waitFor("car quote") { app.screen() is ProductAdvantagesFragment }
    }

    /**
     * The app started with a shared-contract invitation link shows its landing, which consumes it on the backend and
     * shows the shared contract; the user closes it and is on the home.
     */
    @Test
    fun invitationLinkIsConsumed() {
        signIn("camille@example.com")
        app.waitFor("home") { onHome() }
        app.send("PUT", "/api/v1/contract-sharing-links/s1", SHARING_LINK)
        app.backend.put("/members/m1/contracts/c2", Json.parseToJsonElement(AssistanceTest.CONTRACT.replace("c1", "c2")))
        app.start("https://app.example/jalleZo?id=s1")
        app.waitFor("invitation consumed") { "s1" in app.send("GET", "/api/v1/contract-rights") }
        app.waitFor("landing") { app.opened<ContractDialog>() && app.shows("Renault Clio") }
        app.click("Screen text") // the landing's button, its label the placeholder of its string
        app.waitFor("home") { !app.opened<ContractDialog>() && onHome() }
    }

    /** An unknown link is refused: the app opens on the home as without a link. */
    @Test
    fun unknownLinkOpensTheHome() {
        signIn("camille@example.com")
        app.waitFor("home") { onHome() }
        app.start("https://app.example/nowhere")
        app.waitFor("home") { onHome() }
    }

    private companion object {
        const val CONTRACT = """{
            "_id": "c1", "id": "c1", "productType": "CONTRACT_TYPE_TEL_ESTIMATE", "state": "ESTIMATED",
            "creationDate": 1, "requestDate": 2, "validationDate": 3, "validityEndDate": 4, "subscriptionDate": 5,
            "contractPdfUrl": "c1.pdf", "declaration": {"model": "P9", "brand": "Pixel"},
            "firstleo": {"userKey": "u1", "login": "ana", "firstname": "Ana", "lastname": "Roy", "username": "ana",
                "email": "ana@example.org", "mobilenumber": "0600000000"},
            "selectedOption": {"id": "o1", "adnCode": "TEL", "name": "Phone", "guarantees": [],
                "wording": {"summary": [], "details": []}, "excesses": []},
            "adnContractInfo": {"idClient": "1", "idReference": "2", "key": "3", "etat": "EN_COURS"},
            "contractInfo": {"effectDate": 6, "address": {}, "isMonthlyDirectDebit": true,
                "delegateCancellation": {"enable": false, "currentInsurerName": "", "currentContractIdentifier": ""}},
            "type": "CAR", "product": "car", "reference": "C-1",
            "warranties": [{"id": "CAR_ASS", "adnCode": "ASS", "indemnityDetails": "assistance"}],
            "customer": {"userKey": "u1", "firstname": "Ana", "lastname": "Roy", "email": "ana@example.org",
                "mobilenumber": "0600000000", "address": {"town": "Lyon"}}
        }"""
        const val SHARING_LINK = """{"_id": "s1", "createdAt": "2026-12-01T10:00:00", "updatedAt": "2026-12-01T10:00:00",
            "creator": "m1", "creatorData": {"firstName": "Ana", "lastName": "Roy", "birthDate": "1990-01-01"}, "contractId": "c2", "guestMemberId": "",
            "expiryDate": "2099-01-01T00:00:00", "rightLevel": "STANDARD", "isConsumed": false}"""
    }
}
