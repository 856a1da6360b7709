package fr.melrovik.app.jobs

import app.feature.content.ValteToFragment
import app.location5.LocationFragment
import claimdate.ClaimDateFragment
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
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ClaimsTest {
    private val app = AppRun()

    @After
    fun stop() = app.backend.stop()

    /** Signed in with a car contract and one claim at the insurer, on the claims tab. */
    private fun claimsTab(): String {
        SignInServer.openAccount(LOGIN)
        app.backend.putContract("c1", Json.parseToJsonElement(CONTRACT).jsonObject)
        app.backend.put("/customers/services-availabilities", Json.parseToJsonElement(SERVICES))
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

    /** J22: the claims tab lists the claim the backend holds, with its assistance and garages tabs. */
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
        assertTrue(app.shows("Claim tracking in progress") && app.shows("Claim situation waiting for contract vouchers"))
        assertTrue(app.shows("Stone on the windscreen"))
    }

    /** J23's date step: a date after today is refused, the declaration stays there; today goes on to the place. */
    @Test
    fun theDeclarationRefusesADateAfterToday() {
        claimsTab()
        app.click("Start a new claim")
        app.click("Renault Clio")
        app.click("Button back")
        app.click("Screen text")
        val nextMonth = LocalDate.now().plusMonths(1).withDayOfMonth(1)
        app.click("Choose the date")
        app.clickDescribed("Change to next month")
        app.click(nextMonth.format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US)))
        app.click("Validate")
        app.click("Choose the time")
        app.click("Validate")
        app.click("Plate number button title")
        assertTrue(app.screen() is ClaimDateFragment)

        app.click(nextMonth.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)))
        app.clickDescribed("Change to previous month")
        app.click("Today")
        app.click("Validate")
        app.click("Plate number button title")
        app.waitFor("place step") { app.screen() is LocationFragment }
    }

    private companion object {
        const val LOGIN = "claude@example.com"

        /** The claim services open on the contract. */
        const val SERVICES = """[{"contractId": "c1", "services": [
            {"key": "CLAIM_CARE_DECLARATION", "availabilityStatus": "EXCL_SERVICES_AVAILABILITIES_AVAILABLE"},
            {"key": "CLAIM_CARE_FOLLOW_UP", "availabilityStatus": "EXCL_SERVICES_AVAILABILITIES_AVAILABLE"},
            {"key": "CLAIM_CARE_GARAGE", "availabilityStatus": "EXCL_SERVICES_AVAILABILITIES_AVAILABLE"}]}]"""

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
