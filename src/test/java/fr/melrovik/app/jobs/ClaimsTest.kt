package fr.melrovik.app.jobs

import app.feature.content.ValteToFragment
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import signin.SignInServer

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ClaimsTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    /**
     * J22: signed in with a car contract and a claim at the insurer, the claims tab lists the claim,
     * with its assistance and garages tabs.
     */
    @Test
    fun theClaimsTabListsTheClaimsOfTheBackend() {
        val reference = claimsTab()
        app.waitFor("claim $reference") { app.shows(reference) }
        assertTrue(app.shows("Assistance") && app.shows("Garages"))
    }

    /** J24: the claim opens on its dashboard, which shows its situation and what was declared. */
    @Test
    fun aClaimOpensOnItsDashboard() {
        val reference = claimsTab()
        app.click(reference)
        app.waitFor("claim dashboard") { app.screen() is ValteToFragment }
        assertTrue(app.shows("Claim tracking in progress") && app.shows("Stone on the windscreen"))
    }

    /** Signed in with a car contract and one claim at the insurer, on the claims tab; gives the claim's reference. */
    private fun claimsTab(): String {
        SignInServer.openAccount(LOGIN)
        app.backend.putContract("c1", Json.parseToJsonElement(CONTRACT).jsonObject)
        val case = app.backend.post("/contracts/c1/disaster-cases", JsonObject(mapOf(
            "nature" to JsonPrimitive("BROKEN_GLASS"), "date" to JsonPrimitive("2026-12-01"),
            "circumstances" to JsonPrimitive("Stone on the windscreen"),
        )))!!.jsonObject
        app.start().click("Landing login")
        app.click("Sign in")
        app.signIn(LOGIN)
        app.click("Claims")
        return case["reference"]!!.jsonPrimitive.content
    }

    private companion object {
        const val LOGIN = "claude@example.com"

        /** A car contract as the insurer holds it, with the details a disaster case copies. */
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
            "warranties": [{"id": "CAR_BDG", "adnCode": "BDG", "indemnityDetails": "broken glass"}],
            "customer": {"userKey": "u1", "firstname": "Claude", "lastname": "Roy", "email": "claude@example.com",
                "mobilenumber": "0600000000", "address": {"town": "Lyon"}}
        }"""

    }
}
