package fr.melrovik.app.jobs

import app.feed.needhelp.NeedHelpFragment
import app.insurance.confirmation.SInsuranceConfirmationFragment
import app.promocode.ui.PromoCodeFragment
import app.summary3.SummaryFragment
import app.upload.documents.UploadDocumentsFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import fentaNo.SignatureCodeFragment
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration
import paymentchoice.ui.PaymentChoiceFragment
import quotedetails.PeldaNixDetailsFragment
import signin.SignInServer
import velrazo.SubscriptionFragment
import wallet.contract.ui.WalletContractListFragment
import wallet.quotes.list.PeldaNixListFragment

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BlankPdfRenderer::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class SubscribeTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    /**
     * The home shows the user's last quote (a home insurance estimate on the backend); it opens the user's
     * quotes, the quote its details, whose subscribe starts the subscription steps: billing address, effect date,
     * birth date, birth place, then the summary of what was declared, then the payment choice; paid (the test's own
     * call to the billing stand-in), the subscription goes on: the documents' generation subscribes the quote, which
     * becomes its contract on the backend, whose address and billing address (the same, as the user answers) keep the
     * quote's number and street; the contract's document is accepted and the signature's SMS code asked for: a wrong
     * code is refused (the code's field framed in the error colour, which Robolectric's legacy graphics don't draw) and
     * leaves the contract unsigned, the right one signs it; the confirmation shows the contract, which then shows in
     * the contracts tab.
     */
    @Test
    fun lastQuoteOnTheHomeIsSubscribedPaidAndSignedThenShowsInTheContracts() {
        toConfirmation()
        app.click("Cea confirmation next cta")
        app.click("Wallet")
        app.waitFor("contract in the contracts tab") { app.screen() is WalletContractListFragment && app.shows("Lyon 69001") }
    }

    /**
     * With the compliance redirect off (a remote-config flag), the subscription's confirmation goes on to the
     * choices of what to do next, whose help opens the help page.
     */
    @Test
    fun helpAfterTheSubscription() {
        toConfirmation()
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("reusable_attachment_post_subscription_redirect_to_compliance" to false))
        app.click("Cea confirmation next cta")
        app.click("Help caps")
        app.waitFor("help") { app.screen() is NeedHelpFragment }
    }

    /** A home subscribed with a proof still to send goes on from the confirmation to the list of documents to upload. */
    @Test
    fun proofToSendAfterTheSubscription() {
        toConfirmation(QUOTE.replace("\"state\": \"ESTIMATED\",", "\"state\": \"ESTIMATED\", \"proofFiles\": [{\"type\": " +
            "\"CONTRACT_ATTACHMENT_MRH_IDENTITY_CARD_BACK\", \"status\": \"WAITING_FILES\", \"attachments\": [], \"isMandatory\": true}],"))
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("reusable_attachment_post_subscription_redirect_to_compliance" to false))
        app.click("Cea confirmation next cta")
        app.waitFor("documents to upload") { app.screen() is UploadDocumentsFragment }
    }

    /** From the home's last quote through the subscription, the payment and the signature to the confirmation. */
    private fun toConfirmation(quote: String = QUOTE) {
        toSummary(quote)
        app.waitFor("summary") { app.shows("3 rooms") && app.shows("3 rue Neuve") }
        app.click("E document checkbox")
        app.click("Next")
        app.waitFor("payment choice") { app.screen() is PaymentChoiceFragment && app.shows("114.00") }
        PaymentSheet.nextResult = PaymentSheetResult.Completed
        app.click("Payment payer mensuel")
        app.waitFor("contract subscribed on the backend") { "SUBSCRIBED" in app.backend.get("/contracts/q1").toString() }
        val info = app.backend.get("/contracts/q1")!!.jsonObject["contractInfo"]!!.jsonObject
        check(listOf("address", "billingAddress").all { info[it]!!.jsonObject["street"]?.jsonPrimitive?.content == "3 rue Neuve" }) { info }
        app.click("Sign my contract")
        app.waitFor("signature code") { app.screen() is SignatureCodeFragment && app.backend.get("/contracts/q1/signature") != null }
        app.type("111111")
        app.run(Duration.ofSeconds(2))
        check(app.screen() is SignatureCodeFragment && "ongoing" in app.backend.get("/contracts/q1/signature").toString())
        val entered = app.tracked("signatureCodeEntered")
        app.click("Common validate") // the refused code, left as it is, is checked again
        app.waitFor("code checked again") { app.tracked("signatureCodeEntered") == entered + 1 }
        app.type("123456")
        app.waitFor("confirmation") { app.screen() is SInsuranceConfirmationFragment && app.shows("69001 Lyon") }
        check("\"signed\"" in app.backend.get("/contracts/q1/signature").toString())
    }

    /**
     * At the payment choice, a promo code that the backend refuses shows the code's message, and the user
     * closes the promo code's screen; paying monthly asks the backend for a payment intent (the subscription's data
     * sent) and presents the payment sheet, which the billing stand-in leaves unpaid: the app shows its payment
     * error and stays on the payment choice.
     */
    @Test
    fun refusedPromoCodeAndPaymentLeftUnpaidShowTheirErrors() {
        toSummary()
        app.click("E document checkbox")
        app.click("Next")
        app.click("Payment add promo code")
        app.waitFor("promo code") { app.screen() is PromoCodeFragment }
        app.type("NOPE")
        app.click("Leom exclude ok button")
        app.waitFor("promo code refused") { app.shows("Promo code error does not exist") }
        app.click("Leom exclude cancel button")
        app.waitFor("payment choice") { app.screen() is PaymentChoiceFragment }
        app.click("Payment payer mensuel")
        app.waitFor("unpaid outcome") { app.shows("Payment error") && app.screen() is PaymentChoiceFragment }
        check("\"isMonthlyDirectDebit\":true" in app.send("GET", "/api/v2/quotes/q1/payment"))
    }

    /** Signed in with a home quote on the backend, from the home through the subscription steps to the summary. */
    private fun toSummary(quote: String = QUOTE) {
        SignInServer.openAccount(LOGIN)
        app.backend.put("/quotes/q1", Json.parseToJsonElement(quote))
        app.start().click("Landing login")
        app.click("Sign in")
        app.signIn(LOGIN)
        app.click("Quote card pending title")
        app.waitFor("the user's quotes") { app.screen() is PeldaNixListFragment }
        app.click("Lyon - 69001")
        app.waitFor("quote details") { app.screen() is PeldaNixDetailsFragment && app.shows("€114.00") }
        app.click("Subscribe")
        app.waitFor("subscription steps") { app.opened<SubscriptionFragment>() }
        app.click("Yes")
        app.click("Next")
        app.click("Common next")
        app.click("App details next")
        app.waitFor("summary") { app.screen() is SummaryFragment }
        app.toggle()
        app.click("App generic understood")
    }

    private companion object {
        const val LOGIN = "ana@example.org"

        /**
         * A home insurance estimate as the insurer's backend lists it (QuoteResponse, GET /api/v2/quotes); its address's
         * street is the line the app's own simulation sends (number and street, no number apart), which is what it reads.
         */
        const val QUOTE = """{
            "_id": "q1", "id": "q1", "productType": "CONTRACT_TYPE_MRH_ESTIMATE", "state": "ESTIMATED",
            "creationDate": 1700000000000, "requestDate": 1700000000000, "validationDate": 1700000000000,
            "validityEndDate": 4100000000000,
            "declaration": {"isFirstleoOwner": true, "isHouse": true, "houseHasConservatory": false, "houseHasOuthouse": false,
                "houseAddress": {"town": "Lyon", "street": "3 rue Neuve", "zipCode": "69001"}, "numberOfAccidents": 0,
                "roomCount": 3, "isPNO": false, "isStudent": false, "isSecondary": false, "ongoingInsuranceStatus": "NOT_INSURED"},
            "contractInfo": {"effectDate": 1700000000000, "address": {"town": "Lyon", "street": "3 rue Neuve", "zipCode": "69001"},
                "delegateCancellation": {"enable": false, "currentInsurerName": "", "currentContractIdentifier": ""},
                "isMonthlyDirectDebit": true, "birthPlace": {"countryCode": "FR", "city": "Lyon (69001)"}},
            "firstleo": {"userKey": "u1", "login": "ana", "firstname": "Ana", "lastname": "Roy", "username": "ana",
                "email": "ana@example.org", "mobilenumber": "0600000000"},
            "selectedOption": {"id": "o1", "adnCode": "MRH", "name": "Home", "guarantees": [],
                "wording": {"summary": [], "details": []}, "excesses": [],
                "monthly": {"price": 9.5, "initialPrice": 9.5, "costSaving": 0.0},
                "yearly": {"price": 114.0, "initialPrice": 114.0, "costSaving": 0.0}}
        }"""
    }
}
