package fr.melrovik.app.jobs

import android.Manifest
import android.app.Application
import android.content.res.Resources
import android.view.inputmethod.EditorInfo
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.DatePicker
import android.widget.EditText
import android.widget.NumberPicker
import app.offer.dialog.OfferFragment
import app.renvonix.RenvoNixFragment
import androidx.test.core.app.ApplicationProvider
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h1500dp", shadows = [LegacyBitmap::class]) // the steps fit on the screen; the offers' page draws vector art
class QuotesTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    /** A new user continues without an account to the quote choice, picks a product and starts its quote from the advantages screen. */
    private fun startQuote(product: String) {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app.start().click("Landing start quote")
        app.click("Placeholder continue")
        app.click(product)
        app.click("Lets go")
    }

    /**
     * The car quote: the user searches the vehicle by its plate (a malformed plate shows the plate
     * validator's message), the backend finds it, the user gives its month, then answers the vehicle's,
     * usage, parking and driver's steps, the no-claim bonus and the history: the simulation is priced,
     * the estimate is tracked as a price obtained, and the estimate shows the insurer's formulas.
     */
    @Test
    fun carQuote() {
        val estimates = app.tracked("simulation_price_obtained")
        app.backend.put("/cars/vehicles/v1", Json.parseToJsonElement(VEHICLE))
        app.backend.put("/towns/t1", Json.parseToJsonElement(TOWN))
        app.backend.put("/formulas/CONTRACT_TYPE_CAR_ESTIMATE", Json.parseToJsonElement(CAR_FORMULAS))
        startQuote("Products name car")
        app.click("Vehicle exclusion search licence plate search")
        app.waitFor("plate step") { app.shows("Vehicle license plate symbol") }
        app.type("AB12")
        app.waitFor("plate error") { app.shows("Vehicle validation add license plate invalid alphanum") }
        app.type("AB-123-CD")
        app.click("Vehicle validation find vehicle button label")
        app.click("Month label hint")
        app.click("March")
        app.click("Proposal5 button label")
        app.click("No") // insured now
        app.waitFor("vehicle modified step") { app.shows("Vehicle modified title") }
        app.click("No")
        app.click("Acquisition Mode value")
        app.click("Date field month hint") // the field taken is emptied for the user's typing
        app.type("03", 0)
        app.type("2021", 1)
        app.click("Reg button validate")
        app.click("Usage business daily") // the card titled for daily business use gives PRIVATE_BUSINESS_WORK
        app.click("Car quote mileage option 5000")
        app.click("Text Field Content", 1)
        app.waitFor("town search") { app.shows("Search diploma") }
        app.typeInView("Lyon")
        app.click("t1")
        app.click("Positive Button Title")
        app.click("Parking location garage")
        app.waitFor("birth date step") { app.shows("Birth date question title") }
        app.clickAfter("Date field year label")
        app.type("1980", 2) // born in 1980
        app.click("Next")
        settleDatePicker { it.updateDate(2000, 2, 1) } // driving licence since March 2000
        app.click("Forward next")
        app.clickAfter("Carquotesocioprofessional category label")
        app.click("Ai value student")
        app.click("Ui next")
        app.click("Seniority less than 1")
        app.click("No")
        app.click("Button label confirm")
        app.waitFor("no-claim bonus step") { app.shows("No Claim Bonus Terms Message") }
        app.click("Nry Years No Claim")
        app.click("Get String 0.50 50") // a 50% bonus, with a licence of over 13 years: for how many years
        app.click("Text Field Composables text", 1)
        app.click("Year Options 3")
        app.click("Common continue")
        app.waitFor("claims history step") { app.shows("Galde Tra text") }
        app.click("No")
        app.waitFor("insurance history step") { app.shows("Insurance history details title") }
        (0..3).forEach { app.click("No", it) } // never convicted, licence never suspended, no contract cancelled
        app.click("Common next")
        app.waitFor("estimate") { app.shows("Third party") && app.shows("€20.00") && app.shows("All risks") && app.shows("€30.00") }
        app.waitFor("estimate tracked") { app.tracked("simulation_price_obtained") > estimates }
        val sent = app.send("GET", "/api/v2/simulations")
        assertTrue(""""ralviZo":0.5""" in sent && """"numberOfYearWithMaxBonus":3""" in sent && """"carUsage":"PRIVATE_BUSINESS_WORK"""" in sent)
    }

    /**
     * The motorbike quote: the backend finds the motorbike by its plate, the user gives its first
     * registration's year and month, then answers the insurance, acquisition, usage, town, parking,
     * birth date and licence steps, the months insured on a motorbike and on a car, both no-claim bonuses,
     * the claims and the insurance history: the simulation is priced (POST /api/v2/simulations/price), the
     * estimate is tracked as a price obtained, and the offers page shows the insurer's formula at its monthly price.
     */
    @Test
    fun motorbikeQuote() {
        val estimates = app.tracked("simulation_price_obtained")
        motorbikeToSeniority()
        turnWheel(0, 30) // months insured on a motorbike: the wheel turned well on (14 months)
        turnWheel(1, 30) // on a car: 14 months
        app.click("Common continue")
        app.waitFor("motorbike no-claim bonus step") { app.shows("Moto noclaims title with seniority q") }
        app.click("Moto noclaims many ago with seniority q")
        app.click("Get String 0.50 50")
        app.click("Common continue")
        app.waitFor("claims step") { app.shows("Galde Tra text") }
        app.click("No")
        app.waitFor("car no-claim bonus step") { app.shows("Moto noclaims title") && !app.shows("with seniority q") }
        app.click("Moto noclaims many ago", 1) // the field (its label above says "less than 2 years")
        app.click("Get String 0.50 50")
        app.click("Common continue")
        app.waitFor("insurance history step") { app.shows("Your insurance history title29") }
        app.click("No", 0) // no contract terminated by an insurer
        app.click("No", 1) // never sentenced
        app.click("Yes", 2) // rides with certified equipment
        app.click("Q1side pg ss next")
        app.waitFor("priced simulation") {
            val sent = app.send("GET", "/api/v2/simulations")
            """"state":"ESTIMATED"""" in sent && """"insuranceMonthsNumber":14""" in sent && """"noclaimsCarBonus":0.5""" in sent
        }
        app.waitFor("estimate tracked") { app.tracked("simulation_price_obtained") > estimates }
        app.waitFor("offers page") { app.screen() is OfferFragment && app.shows("Moto choice main") && app.shows("€20.00 Monthly price") } // the first formula (F1)
    }

    /**
     * The motorbike quote's seniority rule: with under 12 months insured on a motorbike and on a car, a 700 cc bike is excluded: the exclusion screen shows the seniority title, the rule's
     * description and the months given for each.
     */
    @Test
    fun motorbikeSeniorityExclusion() {
        motorbikeToSeniority()
        turnWheel(0, 2) // a few months insured on a motorbike
        turnWheel(1, 2) // and on a car
        app.click("Common continue")
        app.waitFor("exclusion") { app.shows("Quote insurance seniority exclusion title") && app.shows("Quote recent number exclusion description") }
        assertTrue(app.shows("Product moto") && app.shows("Product car"))
    }

    /** The motorbike quote's steps, from its plate to the seniority step's month wheels. */
    private fun motorbikeToSeniority() {
        app.backend.put("/motorbikes/vehicles/mb1", Json.parseToJsonElement(MOTORBIKE))
        app.backend.put("/formulas/CONTRACT_TYPE_MBK_ESTIMATE", Json.parseToJsonElement(MOTORBIKE_FORMULAS))
        app.backend.put("/towns/t1", Json.parseToJsonElement(TOWN))
        startQuote("Motorbike insurance")
        app.click("Vehicle exclusion search licence plate search")
        app.waitFor("plate step") { app.shows("Scan license label car found") }
        app.type("AB-123-CD")
        app.click("Vehicle validation find vehicle button label")
        app.waitFor("the bike's displacement") { app.shows("689 cc") }
        app.click("Your mobility vehicle description firstcirculationdateyear example")
        app.click("2020")
        app.click("Your mobility vehicle description firstcirculationdatemonth example")
        app.click("March")
        app.click("Proposal5 button label")
        app.waitFor("insurance status step") { app.shows("Moto quote insurance status main text") }
        app.click("No")
        app.click("Payment mode cash")
        app.click("Date field month hint") // the field taken is emptied for the user's typing
        app.type("03", 0)
        app.type("2021", 1)
        app.click("Reg button validate")
        app.click("Vehicle usage leisure")
        app.click("Text Field Content", 1)
        app.waitFor("town search") { app.shows("Search diploma") }
        app.typeInView("Lyon")
        app.click("t1")
        app.click("Positive Button Title")
        app.click("Parking garage")
        app.clickAfter("Date field year label")
        app.type("1980", 2) // born in 1980
        app.click("Next")
        app.click("Driving licence type a description")
        settleDatePicker { it.updateDate(2000, 2, 1) } // an A licence since March 2000
        app.click("Forward next")
        app.waitFor("seniority step") { app.screen() is RenvoNixFragment }
        app.waitFor("seniority pickers") { app.allViews().filterIsInstance<NumberPicker>().size == 2 }
    }

    /** The user turns the nth month wheel of the seniority step on by steps (of its three rows' height each), slowly. */
    private fun turnWheel(nth: Int, steps: Int) {
        val wheel = app.allViews().filterIsInstance<NumberPicker>()[nth]
        val (x, y, row) = Triple(wheel.width / 2f, wheel.height / 2f, wheel.height / 3f)
        val start = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to row * steps / 2, MotionEvent.ACTION_MOVE to row * steps, MotionEvent.ACTION_UP to row * steps)
            .forEachIndexed { i, (action, dy) -> wheel.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 1000L, action, x, y - dy, 0)) }
        app.run()
    }

    /** The user picks a date (or keeps today's); the date picker reports it half a second (real time, on a timer thread) after it settles. */
    private fun settleDatePicker(pick: (DatePicker) -> Unit = {}) {
        app.waitFor("date picker") { app.shows("Forward next") }
        pick(app.view<DatePicker>()!!)
        Thread.sleep(1000)
        app.run()
    }

    private companion object {
        const val MOTORBIKE = """{"_id": "mb1", "id": "mb1", "brandId": "b1", "brandName": "YAMAHA", "category": "TRA",
            "vehicleName": "MT-07", "cleanVehicleName": "MT-07", "realCC": "689", "commercialCC": "700", "realPowerDIN": "74",
            "realPowerCEE": "54", "salesStartYear": "2019", "sraClass": "M", "sraGroup": "10", "wheels": 2, "weight": 184.0}"""
        const val CAR_FORMULAS = """[
            {"id": "f1", "adnCode": "AUTO1", "name": "Third party", "guarantees": [], "wording": {"summary": [], "details": []}, "excesses": []},
            {"id": "f2", "adnCode": "AUTO2", "name": "All risks", "guarantees": [], "wording": {"summary": [], "details": []}, "excesses": []}]"""
        const val MOTORBIKE_FORMULAS = """[{"id": "F1", "adnCode": "MOTO1", "name": "Essential ride", "guarantees": [], "wording": {"summary": [], "details": []}, "excesses": []}]"""
        const val TOWN = """{"_id": "t1", "influences": 1, "town": "LYON", "zipCode": "69001", "addressId": "a1"}"""
        const val VEHICLE = """{"id": "v1", "registrationNumber": "AB-123-CD", "sraClass": "E", "sraGroup": "30",
            "make": {"id": "m1", "label": "RENAULT"}, "model": {"id": "mo1", "label": "CLIO", "makeId": "m1"},
            "version": {"id": "ve1", "label": "CLIO V 1.0 TCE 90", "modelId": "mo1"}, "makeLabel": "RENAULT",
            "modelLabel": "CLIO", "versionLabel": "CLIO V 1.0 TCE 90", "registrationDate": "01/03/2020"}"""
    }
}
