package fr.melrovik.app.jobs

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.toFontFamily
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.claim.viewdata.ClaimContractTypeViewData
import app.di3.DependencyFactory
import app.claims.viewdata.ContractInfo
import app.feature.content.ValteToFragment
import app.error5.MitaTraErrorFragment
import app.proofs.ProofsListFragment
import claim.flow.ClaimFlowCoordinator
import cyvevel.CyveVelProviderImpl
import fr.melrovik.app.views.bradaRo.tabs.service.claims.declaration.steps.MitaTraStep
import fr.melrovik.app.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import local2.StatisticsLocalDataSource2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import preferences.AppPreferences
import signin.SignInServer
import java.io.File
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [LegacyBitmap::class])
class ClaimsTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    /**
     * Signed in with a car contract and a claim at the insurer, the claims tab lists the claim,
     * with its assistance and garages tabs; its card shows its contract's make and model in bold, then its plate.
     */
    @Test
    fun theClaimsTabListsTheClaimsOfTheBackend() {
        val reference = claimsTab()
        app.waitFor("claim $reference") { app.shows(reference) }
        assertTrue(app.shows("Assistance") && app.shows("Garages"))
        val contract = app.allViews().filterIsInstance<ViewRootForTest>().flatMap { app.nodes(it.semanticsOwner.rootSemanticsNode) }
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.single { "Clio" in it }
        assertEquals("Renault Clio AB-123-CD", contract.text)
        assertEquals(listOf("Renault Clio"), contract.spanStyles.filter { it.item.fontFamily == Font(R.font.bold).toFontFamily() }.map { contract.text.substring(it.start, it.end) })
    }

    /** A claim on an apartment's contract is described by the apartment's room count, its town and post code. */
    @Test
    fun anApartmentsClaimIsDescribedByItsRoomCount() {
        val apartment = ContractInfo.Housing("c2", "C-2", "F1", null, 3, ContractInfo.Housing.HousingType.Apartment, "Lyon", "69001", false)
        assertEquals("**Housing apartment rooms count 3** Lyon 69001",
            ClaimContractTypeViewData(apartment).getDescription(ApplicationProvider.getApplicationContext()))
    }

    /** Going back before the damages question forgets its answer, and keeps the damages text of its own step. */
    @Test
    fun clearingTheDamagesStepForgetsItsAnswerNotTheDamagesText() {
        val storages = DependencyFactory.create(ClaimFlowCoordinator.ClaimOrigin.NewClaimOrigin)
        storages.hasDamages.hasDamages = true
        storages.damagesDescription.description = "Dented door"
        CyveVelProviderImpl(storages, emptyList(), StatisticsLocalDataSource2(AppPreferences(ApplicationProvider.getApplicationContext())))
            .clearStep(MitaTraStep.Damages)
        assertEquals(null to "Dented door", storages.hasDamages.hasDamages to storages.damagesDescription.description)
    }

    /** The claim opens on its dashboard, which shows its situation and what was declared. */
    @Test
    fun aClaimOpensOnItsDashboard() {
        val reference = claimsTab()
        app.click(reference)
        app.waitFor("claim dashboard") { app.screen() is ValteToFragment }
        assertTrue(app.shows("Claim tracking in progress") && app.shows("Stone on the windscreen"))
    }

    /** A claim waiting for its photos: the user picks one from the phone's files on its documents screen, and it uploads. */
    @Test
    fun aClaimPhotoIsUploaded() {
        app.click(claimsTab("WAITING_FOR_VOUCHERS", """[{"id": "f1", "type": "DAMAGE_PHOTO", "status": "MISSING"}]"""))
        val context = ApplicationProvider.getApplicationContext<Context>()
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        app.click("Claim dashboard view upload document")
        app.click("Claim doc dr photo title2")
        app.click("Understood")
        app.click("Documents")
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(ByteArray(2000) { 1 }) }
        shadowOf(app.activity).run { receiveResult(nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo))) }
        app.click("Common button confirm")
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("fileUploadSync").get().single()
        WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(work.id)
        app.waitFor("photo uploaded") { "/claims/" in app.send("GET", "/api/v1/files") }
    }

    /**
     * From the claims tab the user declares an accident step by step: contract, date, place, nature, accident
     * type, damaged areas, third party, police, driver and circumstances; the claim is created at the insurer, with the nature
     * the answers make, and the app goes on to the proofs that the new claim waits for.
     */
    @Test
    fun aClaimIsDeclared() {
        declarationPlace()
        app.click("Claims common nature accident")
        app.click("Get String")
        app.click("Damage area front left wing")
        app.click("Proceed")
        app.waitFor("third party step") { app.shows("Was a third party involved?") }
        app.click("No")
        app.click("Gc text no")
        app.click("Deductible driver primary user")
        app.type("Hit a post while parking")
        app.click("Button Next Title")
        app.click("Label btn submit")
        app.click("Confirm")
        app.waitFor("declared claim") { "Hit a post while parking" in app.send("GET", "/api/v2/contracts/c1/disaster-cases") }
        val case = Json.parseToJsonElement(app.send("GET", "/api/v2/contracts/c1/disaster-cases")).jsonArray
            .single { it.jsonObject["circumstances"]!!.jsonPrimitive.content == "Hit a post while parking" }.jsonObject
        assertEquals("DAMAGES_WITHOUT_THIRD_PARTIES", case["nature"]!!.jsonPrimitive.content)
        app.waitFor("the new claim's proofs") { app.screen() is ProofsListFragment }
    }

    /** The claim declaration's rules: the date step takes no date after today; a failed call to the insurer shows the declaration's error screen. */
    @Test
    fun theDeclarationRefusesADateAfterTodayAndShowsItsErrorScreen() {
        declarationPlace(LocalDate.now().plusMonths(1))
        app.backend.stop()
        app.click("Claims common nature accident")
        app.waitFor("error screen") { app.screen() is MitaTraErrorFragment }
    }

    /**
     * A claim waiting for its garage opens the garage search from its dashboard; the address near which to search is
     * found through the insurer's address search, the insurer's broken-glass garage near it is listed, and the user books
     * its first slot for a repair at the garage, shown at the phone's time of day: the booking reaches the insurer at that instant.
     */
    @Test
    fun aGarageIsFoundAndASlotBooked() {
        app.backend.put("/addresses/a1", Json.parseToJsonElement("""{"id": "a1", "label": "Place Bellecour, 69002 Lyon", "city": "Lyon",
            "zipCode": "69002", "street": "Place Bellecour", "coordinates": ["45.7578", "4.8320"]}"""))
        app.click(claimsTab("WAITING_FOR_GARAGE_SELECTION"))
        app.click("Claim action waiting for garage selection")
        app.click("Presentation actions close")
        app.click("Address", 1)
        app.typeInView("Bellecour")
        app.click("Place Bellecour, 69002 Lyon")
        app.waitFor("address chosen") { app.shows("69002") && app.shows("Action continue") }
        app.backend.put("/contracts/c1/garages/g1", Json.parseToJsonElement(GARAGE))
        val day = LocalDate.now().plusDays(3)
        val iso = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        val startDate = "${day}T09:00:00.000+0100"
        val slot = OffsetDateTime.parse(startDate, iso).atZoneSameInstant(ZoneId.systemDefault())
        app.backend.put("/garages/g1/slots/s1", Json.parseToJsonElement("""{"startDate": "$startDate", "durationMinutes": 60}"""))
        app.click("Action continue")
        app.click("Garage Bellecour")
        app.click("Car garage get garage name data")
        app.click("Understood")
        app.click("At the garage")
        app.click("Services list second option heading")
        app.click(slot.toLocalTime().toString())
        app.click("Action book")
        app.waitFor("slot booked") { "claimId" in app.send("GET", "/api/v1/garages/g1/slots") }
        val booking = Json.parseToJsonElement(app.send("GET", "/api/v1/garages/g1/slots")).jsonArray
            .map { it.jsonObject }.single { "claimId" in it }
        assertEquals("AT_GARAGE_EXPERTISE_AND_REPAIR", booking["service"]!!.jsonPrimitive.content)
        assertEquals(slot.toInstant(), OffsetDateTime.parse(booking["startDate"]!!.jsonPrimitive.content, iso).toInstant())
    }

    /**
     * From the services tab the user opens the joint accident report for the car: its steps show the contract's
     * details, one tap copies the contract number to fill in the report, and the report's app opens from its store page.
     */
    @Test
    fun theJointAccidentReportGivesTheContractsDetailsAndOpensItsApp() {
        claimsTab()
        app.click("Services")
        app.click("Menu option ereport")
        app.click("Renault Clio")
        app.click("01 C-1")
        val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)!!
        assertEquals("C-1", clipboard.primaryClip!!.getItemAt(0).text.toString().trim())
        app.click("Ui common action open ereport")
        val store = shadowOf(app.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue("econstat" in store.dataString!!)
    }

    /**
     * Signed in, on the claims tab, the user starts a declaration for the car, tries to choose the date (given, or today)
     * and now, checks that today is the one taken and places the claim in Lyon: the nature step is shown.
     */
    private fun declarationPlace(date: LocalDate = LocalDate.now()) {
        claimsTab()
        app.backend.put("/countries/fr", Json.parseToJsonElement("""{"id": 1, "name": "France", "alpha2": "FR", "alpha3": "FRA"}"""))
        app.backend.put("/cities/lyon", Json.parseToJsonElement("""{"_id": "lyon", "name": "Lyon", "weight": 1, "zipcode": "69001"}"""))
        app.click("Start a new claim")
        app.click("Renault Clio")
        app.click("Button back")
        app.click("Screen text")
        app.click("Choose the date")
        if (date.month != LocalDate.now().month) app.clickDescribed("Change to next month")
        app.click(date.format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US)))
        app.click("Validate")
        app.click("Choose the time")
        app.click("Validate")
        assertTrue(app.shows(LocalDate.now().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT))))
        app.click("Plate number button title")
        app.click("Text Field Content", 1)
        app.typeInView("Fra")
        app.click("France")
        app.click("Text Field Content", 2)
        app.typeInView("Lyo")
        app.click("lyon")
        app.click("Positive Button Title")
        app.waitFor("nature step") { app.shows("Claims common nature accident") }
    }

    /**
     * Signed in with a car contract and one claim at the insurer (in the situation given, if any), on the claims tab;
     * gives the claim's reference.
     */
    private fun claimsTab(situation: String? = null, files: String = "[]"): String {
        SignInServer.openAccount(LOGIN)
        app.backend.putContract("c1", Json.parseToJsonElement(CONTRACT).jsonObject)
        app.backend.put("/customers/services-availabilities", Json.parseToJsonElement(SERVICES))
        val case = app.backend.post("/contracts/c1/disaster-cases", JsonObject(mapOf(
            "nature" to JsonPrimitive("BROKEN_GLASS"), "date" to JsonPrimitive("2026-12-01"),
            "circumstances" to JsonPrimitive("Stone on the windscreen"),
        )))!!.jsonObject
        val id = case["_id"]!!.jsonPrimitive.content
        situation?.let { JsonObject(case + ("situation" to JsonPrimitive(it)) + ("files" to Json.parseToJsonElement(files))) }
            ?.let { listOf("/disaster-cases/$id", "/contracts/c1/disaster-cases/$id").forEach { path -> app.backend.put(path, it) } }
        app.start().click("Landing login")
        app.click("Sign in")
        app.signIn(LOGIN)
        app.click("Claims")
        return case["reference"]!!.jsonPrimitive.content
    }

    private companion object {
        /** A broken-glass garage near the claim's address, as the insurer lists it for the contract, booked online. */
        const val GARAGE = """{"_id": "g1", "audawatch": false, "name": "Garage Bellecour", "address_1": "1 Place Bellecour",
            "town": "Lyon", "zipCode": "69002", "category": "BROKEN_GLASS", "phoneNumber": "0400000000",
            "bookingService": {"provider": "PREFIKAR", "services": ["AT_GARAGE_EXPERTISE_AND_REPAIR"]}}"""

        const val LOGIN = "claude@example.com"

        /** The claim declaration is open for the contract. */
        const val SERVICES = """[{"contractId": "c1", "services": [
            {"key": "CLAIM_CARE_DECLARATION", "availabilityStatus": "EXCL_SERVICES_AVAILABILITIES_AVAILABLE"}]}]"""

        /** A car contract as the insurer holds it, with the details a disaster case copies: the assistance's car contract, its warranty broken glass. */
        val CONTRACT = AssistanceTest.CONTRACT.replace(""""id": "CAR_ASS", "adnCode": "ASS", "indemnityDetails": "assistance"""",
            """"id": "CAR_BDG", "adnCode": "BDG", "indemnityDetails": "broken glass"""")

    }
}
