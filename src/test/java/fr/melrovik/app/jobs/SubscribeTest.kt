package fr.melrovik.app.jobs

import androidx.fragment.app.Fragment
import app.address.ui.AddressFragment
import app.birthdate7.BirthDateFragment
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import quotedetails.PeldaNixDetailsFragment
import signin.SignInServer
import velrazo.SubscriptionFragment
import wallet.quotes.list.PeldaNixListFragment

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SubscribeTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    /**
     * J13 (as far as it runs): the home shows the user's last quote (an estimate on the backend); it opens the
     * user's quotes, the quote its details, whose subscribe starts the subscription steps: the personal details
     * (birth date), then the address.
     */
    @Test
    fun lastQuoteOnTheHomeStartsItsSubscription() {
        SignInServer.openAccount(LOGIN)
        app.backend.put("/quotes/q1", Json.parseToJsonElement(QUOTE))
        app.start().click("Landing login")
        app.click("Sign in")
        app.signIn(LOGIN)
        app.click("Quote card pending title")
        app.waitFor("the user's quotes") { app.screen() is PeldaNixListFragment }
        app.click("Pixel - P9")
        app.waitFor("quote details") { app.screen() is PeldaNixDetailsFragment && app.shows("€114.00") }
        app.click("Subscribe")
        app.waitFor("subscription steps") { opened<SubscriptionFragment>() && app.screen() is BirthDateFragment }
        app.click("Common next")
        app.waitFor("address step") { app.screen() is AddressFragment && app.shows("Billing address title") }
    }

    private inline fun <reified T : Fragment> opened(): Boolean = all(app.activity.supportFragmentManager.fragments).any { it is T && it.isResumed }

    private fun all(fragments: List<Fragment>): List<Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }

    private companion object {
        const val LOGIN = "ana@example.org"

        /** A phone estimate as the insurer's backend lists it (QuoteResponse, GET /api/v2/quotes). */
        const val QUOTE = """{
            "_id": "q1", "id": "q1", "productType": "CONTRACT_TYPE_TEL_ESTIMATE", "state": "ESTIMATED",
            "creationDate": 1700000000000, "requestDate": 1700000000000, "validationDate": 1700000000000,
            "validityEndDate": 4100000000000, "declaration": {"model": "P9", "brand": "Pixel"},
            "firstleo": {"userKey": "u1", "login": "ana", "firstname": "Ana", "lastname": "Roy", "username": "ana",
                "email": "ana@example.org", "mobilenumber": "0600000000"},
            "selectedOption": {"id": "o1", "adnCode": "TEL", "name": "Phone", "guarantees": [],
                "wording": {"summary": [], "details": []}, "excesses": [],
                "monthly": {"price": 9.5, "initialPrice": 9.5, "costSaving": 0.0},
                "yearly": {"price": 114.0, "initialPrice": 114.0, "costSaving": 0.0}}
        }"""
    }
}
