package fr.melrovik.app.jobs

import app.contract.ui2.ContractDetailFragment
import androidx.fragment.app.Fragment
import app.documents.viewer2.DocumentViewerFragment
import fr.melrovik.app.App
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import signin.SignInServer

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ContractsTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    /**
     * J15: signed in with a phone contract, the wallet tab lists it; the contract opens its detail,
     * whose warranties list the guarantees the backend gives.
     */
    @Test
    fun walletListsTheContractAndItsDetailShowsItsGuarantees() {
        signedInWithContract()
        app.click("Contract card action")
        app.waitFor("contract detail") { app.screen() is ContractDetailFragment }
        app.click("Certificates header")
        app.waitFor("guarantees") { app.shows("Warranty title civil liability") }
    }

    /**
     * J16: the contract's documents list shows its documents and the civil liability certificate
     * to generate; a document opens in the document viewer.
     */
    @Test
    fun documentsListOpensADocumentInTheViewer() {
        app.backend.put("/contracts/c1/documents", Json.parseToJsonElement(
            """[{"type": "NOTICE_INFO", "url": "${app.url}/api/v1/files/notice.pdf", "adnContractReference": "2"}]"""))
        signedInWithContract()
        app.click("Contract card action")
        app.click("Contract section documents header")
        app.waitFor("certificate choice") { app.shows("Civil liability certificate") }
        app.click("Information notice")
        app.waitFor("document viewer") { opened<DocumentViewerFragment>() }
    }

    /** A screen of that type is open (the viewer's own popups may stand above it). */
    private inline fun <reified T : Fragment> opened(): Boolean =
        all(app.activity.supportFragmentManager.fragments).any { it is T && it.isResumed }

    private fun all(fragments: List<Fragment>): List<Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }

    private fun signedInWithContract() {
        SignInServer.openAccount(LOGIN)
        app.backend.putContract("c1", Json.parseToJsonElement(CONTRACT).jsonObject)
        app.backend.put("/customers/services-availabilities", Json.parseToJsonElement(SERVICES))
        app.backend.put("/contracts/c1/warranties-details", Json.parseToJsonElement(WARRANTIES))
        app.start().click("Landing login")
        app.click("Sign in")
        app.signIn(LOGIN)
        app.waitFor("signed-in user") { App.instance.profileRepository.getUser() != null }
        app.click("Wallet")
    }

    companion object {
        const val LOGIN = "ana@example.org"

        /** A phone contract as the insurer's backend gives it (ContractResponse). */
        const val CONTRACT = """{
            "_id": "c1", "id": "c1", "productType": "CONTRACT_TYPE_TEL_ESTIMATE", "state": "SUBSCRIBED",
            "creationDate": 1700000000000, "requestDate": 1700000000000, "validationDate": 1700000000000,
            "validityEndDate": 1900000000000, "subscriptionDate": 1700000000000,
            "contractPdfUrl": "c1.pdf", "declaration": {"model": "P9", "brand": "Pixel"},
            "firstleo": {"userKey": "u1", "login": "ana", "firstname": "Ana", "lastname": "Roy", "username": "ana",
                "email": "ana@example.org", "mobilenumber": "0600000000"},
            "selectedOption": {"id": "o1", "adnCode": "TEL", "name": "Phone", "guarantees": [],
                "wording": {"summary": [], "details": []}, "excesses": []},
            "adnContractInfo": {"idClient": "1", "idReference": "2", "key": "3", "etat": "EN_COURS"},
            "contractInfo": {"effectDate": 1700000000000, "address": {}, "isMonthlyDirectDebit": true,
                "delegateCancellation": {"enable": false, "currentInsurerName": "", "currentContractIdentifier": ""}}
        }"""

        const val SERVICES = """[{"contractId": "c1", "services": [
            {"key": "WARRANTIES_VIEW", "availabilityStatus": "EXCL_SERVICES_AVAILABILITIES_AVAILABLE"},
            {"key": "CONFORMITY_UPLOAD", "availabilityStatus": "EXCL_SERVICES_AVAILABILITIES_AVAILABLE"},
            {"key": "CIVIL_LIABILITY_DOC_GENERATION", "availabilityStatus": "EXCL_SERVICES_AVAILABILITIES_AVAILABLE"}]}]"""

        const val WARRANTIES = """[{"warrantyType": "CIVIL_LIABILITY"}, {"warrantyType": "THEFT"}]"""
    }
}
