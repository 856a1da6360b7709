package fr.melrovik.app.jobs

import analytics.EventHandler
import analytics.TrackingEvent
import android.os.Looper
import android.view.View
import android.widget.DatePicker
import app.address.data.AddressRepository
import app.address.form.Address
import app.address.form.AddressFormContext
import app.address.form.AddressFormMapper
import app.address.validation.FieldValidator
import app.address5.AddressViewModel
import app.address5.AddressViewStateMapper
import app.contract.ui2.ContractDetailFragment
import app.helpers.formatDate
import app.housing2.AnalyticsParam
import app.memberdetail2.MemberDetailFragment
import app.search.data.SearchDataSource
import app.subscription.search2.SearchViewContext
import app.tree.TreeItem
import app.tree.TreeView
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import coroutines.CoroutineContextProvider
import data.address.AddressSearchFactory
import data.address.SearchProperties
import fr.melrovik.app.App
import fr.melrovik.patronum.buttons.classic_button.PatronumButton
import fr.melrovik.patronum.buttons.spinner_button.SpinnerButton
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import region.Country
import sheet.BottomSheetFragment
import signin.SignInServer
import java.io.IOException
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AmendmentsTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    /**
     * From the contract's detail, the bank details screen adds the contract's IBAN: a malformed
     * IBAN shows the validator's message and a valid one reaches the backend.
     */
    @Test
    fun bankDetailsTakeANewIban() {
        contractDetail()
        app.click("Contract section bank details header")
        app.click("Onb Tile Bank Data No Data Button")
        app.type("Ana Roy")
        app.type("FR76 3000 6000 0112", 1)
        app.imeAction(1)
        app.waitFor("IBAN refused") { app.shows("Invalid IBAN") }
        app.type("FR76 3000 6000 0112 3456 7890 189", 1)
        app.click("Positive Button Title")
        app.click("Bdu summary accept")
        app.waitFor("IBAN sent") { app.backend.get("/contracts/c1/iban").toString().contains("FR7630006000011234567890189") }
    }

    /** The bank details form's help opens over the form, as a sheet. */
    @Test
    fun bankDetailsHelpOpensAsASheet() {
        contractDetail()
        app.click("Contract section bank details header")
        app.click("Onb Tile Bank Data No Data Button")
        app.waitFor("form") { app.shows("Bank Details Form Content text") }
        app.clickDescribed("Ok")
        app.waitFor("help sheet") { app.fragments(app.activity.supportFragmentManager.fragments).any { it is BottomSheetFragment && it.dialog?.isShowing == true } }
    }

    /** The contract's payment schedule shows its instalments, as the backend gives its receipts; an unpaid one shows the payment error. */
    @Test
    fun paymentScheduleShowsTheInstalments() {
        app.backend.put("/contracts/c1/receipts", Json.parseToJsonElement("[${receipt("05/01/2026", "SOLDEE")}, ${receipt("05/02/2026", "IMPAYEE")}]"))
        contractDetail()
        app.click("Contract payment schedule title")
        app.waitFor("instalments") { app.shows("January 2026") && app.shows("February 2026") && app.shows("Payment rates payment error message") }
    }

    /**
     * A home contract is terminated from its detail (reason, date, summary): the backend holds the cancellation,
     * the confirmation page gives the date the contract ends, and, closed, the contract shows its termination.
     */
    @Test
    fun terminationIsSent() {
        app.backend.put("/contracts/c1/cancellation/eligibility", Json.parseToJsonElement("""{"status": "OK"}"""))
        contractDetail(HOME)
        app.click("Message review terminate")
        app.click("Cancellation reason relocation")
        app.click("Ok")
        app.click("Summary Content text", 1)
        app.waitFor("cancellation sent") { app.backend.get("/contracts/c1").toString().contains("\"cancellation\"") }
        app.waitFor("confirmation") { app.shows("Faq heading termination") && app.shows("Mese section my Advise Subtitle ") }
        app.click("Quote screen close")
        app.waitFor("contract terminated") { app.shows("Contract status termination initiated") }
    }

    /**
     * From a home contract's management, its members list
     * (the subscriber among them) adds a child; the amendment's new price shows and its validation
     * gives the contract the child on the backend.
     */
    @Test
    fun membersListAddsAChild() {
        app.backend.put("/formulas/CONTRACT_TYPE_MRH_ESTIMATE", Json.parseToJsonElement("[$FORMULA]"))
        contractDetail(HOME)
        app.click("No active contracts header")
        app.click("View contract management beneficiaries")
        app.waitFor("members") { app.shows("Ana Roy") }
        app.click("Adherent details add child")
        listOf("Leo", "Roy", "03", "04", "2015").forEachIndexed { field, text -> app.type(text, field) }
        app.click("Common validate")
        app.waitFor("new price") { app.shows("Leo Roy") && app.shows("Monthly: €20.00") }
        app.click("Confirm")
        app.waitFor("child saved") { app.backend.get("/contracts/c1").toString().contains("\"firstname\":\"Leo\"") }
        app.waitFor("confirmation") { app.shows("School insurance success title") }
    }

    /**
     * Move house: from a home contract's management, the move's dates, the new address that the address search
     * finds, another billing address and the new home's answers are priced: the new price shows for the new address,
     * and the validation gives the contract the new home on the backend.
     */
    @Test
    fun moveHouseIsValidated() {
        app.backend.put("/formulas/CONTRACT_TYPE_MRH_ESTIMATE", Json.parseToJsonElement("[$FORMULA]"))
        putAddresses()
        contractDetail(HOME, SERVICES.replace("AMENDMENT_CHILD_ADD", "AMENDMENT_ADDRESS_MOVE"))
        app.click("No active contracts header")
        app.click("View contract management address move")
        listOf("Date content description", "Date content description", "Screen text", "Primary Button Title", "Enter your address").forEach(app::click)
        app.type("12 rue de la Paix")
        listOf("12 Rue de la Paix 75002 Paris", "No", "Home next", "Enter your address").forEach(app::click)
        app.type("3 rue Haute")
        listOf("3 Rue Haute 69001 Lyon", "Contract retry billing address button", "Housing Activity title house", "Less than scale year 5",
            "I am tenant", "More", "Str next", "No", "Hq select amenities button none").forEach(app::click)
        app.waitFor("new price") { app.shows("From €20.00") && app.shows("12 Rue de la Paix\n75002") }
        assertTrue("69001" in app.backend.get("/contracts/c1/amendment").toString())
        app.click("Confirm offer accept text")
        app.click("Apply")
        app.waitFor("move saved") { "75002" in app.backend.get("/contracts/c1").toString() }
        app.waitFor("confirmation") { app.shows("Paris 75002") && app.shows("€20.00") }
    }

    /**
     * The new address screen's error toast: raised when the address's check fails, not when it passes
     * (the flow then moves on).
     */
    @Test
    fun newAddressToastShowsOnlyAFailedCheck() {
        fun toastAfter(checked: Result<Unit>): Boolean {
            val viewModel = AddressViewModel(
                addressFormContext = AddressFormContext(),
                addressFormRepository = object : AddressSearchFactory {
                    override fun createSearchSession(onCompletion: (TreeItem<*>, SearchProperties) -> Unit, coroutineContextProvider: CoroutineContextProvider): TreeView = error("no search")
                },
                addressMapper = AddressFormMapper(FieldValidator(Country.France)),
                repository = object : AddressRepository {
                    override fun getAddress() = Address(address = "12 Rue de la Paix", zipCode = "75002", city = "Paris")
                    override fun saveAddress(address: Address, isBillingAddressIdentical: Boolean) = Unit
                },
                navigation = object : SearchDataSource {
                    override fun search(data: String, searchRepo: TreeView, searchViewContext: SearchViewContext) = Unit
                    override suspend fun requestRemote(remoteResult: (Result<Unit>) -> Unit, completion: () -> Unit) {
                        remoteResult(checked)
                        completion()
                    }
                },
                addressViewStateMapper = AddressViewStateMapper,
                tracker = object : EventHandler {
                    override val name: String? = null
                    override fun onError(exception: Throwable) = Unit
                    override fun track(event: TrackingEvent, vararg arguments: AnalyticsParam) = Unit
                },
            )
            viewModel.setBillingAddressIdentical(true)
            viewModel.didRequestNext()
            shadowOf(Looper.getMainLooper()).idle()
            return viewModel.state.value.toast
        }
        assertTrue(toastAfter(Result.failure(IOException("refused"))))
        assertFalse(toastAfter(Result.success(Unit)))
    }

    /**
     * Vehicle swap: from a car contract's management, the old car sold today, the new one bought today and found
     * by its plate is priced: the new price shows for the new car, effective from today, and the validation gives the
     * contract the new car.
     */
    @Test
    @Config(shadows = [LegacyBitmap::class])
    fun vehicleSwapIsValidated() {
        app.backend.put("/cars/vehicles/v2", Json.parseToJsonElement(VEHICLE))
        carContractDetail()
        app.click("View contract management vehicle swap")
        app.click("Oldcar vehicletransferstatus transfers today")
        app.click("Acquiring today")
        app.type("EF-456-GH")
        listOf("Vehicle validation find vehicle button label", "Month label hint", "March", "Proposal5 button label", "No",
            "Acquisition Mode value").forEach(app::click)
        app.waitFor("new price") { app.shows("PEUGEOT 208") && app.shows("From €20.00") && app.shows("Effective from ${LocalDate.now().formatDate()}") }
        app.click("Confirm offer accept text")
        app.click("Apply")
        app.waitFor("swap saved") { "EF-456-GH" in app.backend.get("/contracts/c1").toString() }
        app.waitFor("confirmation") { app.shows("PEUGEOT 208") && app.shows("EF-456-GH") && !app.shows("Confirm offer accept text") }
    }

    /**
     * Formula change: from a car contract's management, the user picks another of the insurer's formulas and keeps
     * its options: the new formula's price and its waiting period show, the waiting period closes at its button, and the
     * validation gives the contract the new formula at that price.
     */
    @Test
    @Config(shadows = [LegacyBitmap::class])
    fun formulaChangeIsValidated() {
        carContractDetail()
        app.click("View contract management formula change")
        listOf("Complete", "Formula change fragment name", "Generic save").forEach(app::click)
        app.waitFor("new price") { app.shows("€30.00 Offer text per month") && app.shows("Amend Settlement Car Formula Credits Title") }
        app.click("Amend Settlement Chargements LibelléDate Demande")
        app.click("Confirm offer accept text")
        app.click("Apply")
        app.waitFor("formula saved") { "\"adnCode\":\"F2\"" in app.backend.get("/contracts/c1").toString() }
        app.waitFor("confirmation") { app.shows("Amendment product f2") }
    }

    /**
     * Home formula change: from a home contract's management, the user picks the insurer's other home formula:
     * its price and its waiting period show, the waiting period closes at its button, and the validation gives the contract
     * that formula.
     */
    @Test
    fun homeFormulaChangeIsValidated() {
        app.backend.put("/formulas/CONTRACT_TYPE_MRH_ESTIMATE", Json.parseToJsonElement("[$FORMULA, ${FORMULA.replace("F1", "F2").replace("Home", "Comfort")}]"))
        contractDetail(HOME, SERVICES.replace("AMENDMENT_CHILD_ADD", "AMENDMENT_FORMULA_CHANGE"))
        listOf("No active contracts header", "View contract management formula change", "Comfort", "Formula change fragment name").forEach(app::click)
        app.waitFor("new price") { app.shows("Comfort") && app.shows("€30.00 Offer text per month") && app.shows("Amend Settlement Car Formula Credits Title") }
        app.click("Amend Settlement Chargements LibelléDate Demande")
        app.click("Confirm offer accept text")
        app.click("Apply")
        app.waitFor("formula saved") { "\"adnCode\":\"F2\"" in app.backend.get("/contracts/c1").toString() }
        app.waitFor("confirmation") { app.shows("Amdt confirmation title") }
    }

    /**
     * Car address modification: from a car contract's management, a new home found by the address search, the car
     * parked at another address, in a garage, is priced: the new price shows for the parking address, and the validation
     * gives the contract the new addresses.
     */
    @Test
    @Config(shadows = [LegacyBitmap::class])
    fun carAddressChangeIsValidated() {
        putAddresses()
        carContractDetail(CAR_SERVICES.replace("VEHICLE_SWAP", "VEHICLE_ADDRESS_SWAP"))
        listOf("View contract management car address modification", "Enter your address").forEach(app::click)
        app.type("12 rue de la Paix")
        listOf("12 Rue de la Paix 75002 Paris", "No", "Proceed", "Enter your address").forEach(app::click)
        app.type("3 rue Haute")
        listOf("3 Rue Haute 69001 Lyon", "Positive Button Title", "Parking location garage").forEach(app::click)
        app.waitFor("new price") { app.shows("From €20.00 Offer text per month") && app.shows("3 Rue Haute\n69001") }
        app.click("Confirm offer accept text")
        app.waitFor("addresses saved") { app.backend.get("/contracts/c1").toString().let { "\"street\":\"3 Rue Haute\"" in it && "75002" in it && "GARAGE" in it } }
        app.waitFor("confirmation") { app.shows("AB-123-CD") && !app.shows("Confirm offer accept text") }
    }

    /**
     * Secondary driver and household sharing: from a car contract's drivers, a partner born in 1995, licensed
     * since 2015, with a 0.55 bonus and no claims is priced and added to the contract and its household on the backend;
     * the household sharing then sends the driver's invitation, a sharing link of the contract for that member.
     */
    @Test
    @Config(shadows = [LegacyBitmap::class])
    fun secondaryDriverIsAddedAndInvited() {
        toSecondaryDriverSeniority()
        app.click("Two line textfield label")
        app.clickAfter("Nry Years No Claim")
        listOf("Get String 0.55", "Common continue", "No", "Confirm text").forEach(app::click)
        app.click("Confirm text", 1)
        app.type("Leo")
        app.type("Roy", 1)
        app.click("Next")
        app.waitFor("driver's price") { app.shows("Leo Roy") && app.shows("20 Type") && app.shows("6/1/15") }
        app.click("Content Page label")
        app.waitFor("driver added") { "\"firstname\":\"Leo\"" in app.send("GET", "/api/v1/contracts/c1/secondary-drivers") }
        val member = Json.parseToJsonElement(app.send("GET", "/api/v1/full-members")).jsonArray.single().jsonObject["_id"]!!.jsonPrimitive.content
        app.click("Amendment start contract")
        app.waitFor("invitation sent") { "\"guestMemberId\":\"$member\"" in app.send("GET", "/api/v1/contract-sharing-links") }
        app.waitFor("invitation's screen") { app.shows("Invitation parrainage dialog share button") }
    }

    /** On the secondary driver's insurance seniority step, "find out more" is tracked as a help tap, not as a back tap. */
    @Test
    @Config(shadows = [LegacyBitmap::class])
    fun secondaryDriverSeniorityHelpIsTrackedAsHelp() {
        toSecondaryDriverSeniority()
        val helps = app.tracked("helpClicked")
        app.click("Find out more button")
        app.waitFor("help tap tracked") { app.tracked("helpClicked") > helps }
    }

    /** From a car contract's drivers, a partner added as secondary driver, licensed on 1 June 2015, to the step of the driver's insurance seniority. */
    private fun toSecondaryDriverSeniority() {
        carContractDetail(CAR_SERVICES.replace("VEHICLE_SWAP", "SECONDARY_DRIVER_LIST").replace("FORMULA_CHANGE", "SECONDARY_DRIVER_ADD"))
        listOf("View contract management drivers list", "Driver accessibility additional loading", "Lets go", "Next", "Partner").forEach(app::click)
        app.waitFor("licence date") { app.view<DatePicker>() != null }
        app.view<DatePicker>()!!.updateDate(2015, 5, 1)
        Thread.sleep(1000) // the picker gives its date from its own timer, 500 ms after a change
        app.run()
        app.click("Forward next")
    }

    /**
     * Motorbike winterizing: from a motorbike contract's management, its winterizing (120 days, 2 periods left)
     * takes a period from tomorrow to 30 days on: the period's price shows, and the confirmation counts it off on the backend.
     */
    @Test
    fun winterizingIsConfirmed() {
        app.backend.put("/winterizings/w1", Json.parseToJsonElement(WINTERIZING))
        app.backend.put("/formulas/CONTRACT_TYPE_MBK_ESTIMATE", Json.parseToJsonElement("[${FORMULA.replace("F1", "F2")}]"))
        contractDetail(MOTORBIKE, SERVICES.replace("AMENDMENT_CHILD_ADD", "DALBENO"))
        app.click("No active contracts header")
        app.click("View contract management dalbeno")
        app.waitFor("days left") { app.shows("120") }
        app.waitFor("days a year") { app.shows("120 days a year, in up to 2 periods") }
        tap<PatronumButton>() // the winterizing's rules, then its start date (tomorrow)
        tap<PatronumButton>()
        val end = LocalDate.now().plusDays(30)
        app.view<DatePicker>()!!.updateDate(end.year, end.monthValue - 1, end.dayOfMonth)
        Thread.sleep(1000) // the picker gives its date from its own timer, 500 ms after a change
        app.run()
        tap<PatronumButton>()
        app.waitFor("period's price") { app.shows("€20.00") }
        tap<SpinnerButton>()
        app.waitFor("period confirmed") { app.backend.get("/winterizings/w1").toString().let { "CONFIRMED" in it && "\"numberOfPeriodsLeft\":1" in it } }
    }

    /** Taps the top shown button of that class (the winterizing's buttons carry no text). */
    private inline fun <reified T : View> tap() {
        app.waitFor(T::class.java.simpleName) { app.allViews().any { it is T && it.isShown && it.isEnabled } }
        app.allViews().filterIsInstance<T>().last { it.isShown }.performClick()
        app.run()
    }

    /** A home contract's child, as the backend gives it, opens from the members list in its member detail. */
    @Test
    fun memberDetailShowsAChild() {
        childDetail()
        app.waitFor("member detail") { app.screen() is MemberDetailFragment && app.shows("Leo Roy") && app.shows("2015") }
    }

    /**
     * A member removed: the child's member detail deletes it; the deletion screen shows the contract's new
     * price and its confirmation leaves the contract without the child on the backend.
     */
    @Test
    fun memberDetailRemovesAChild() {
        app.backend.put("/formulas/CONTRACT_TYPE_MRH_ESTIMATE", Json.parseToJsonElement("[$FORMULA]"))
        childDetail()
        app.click("Button Text")
        app.waitFor("deletion price") { app.shows("Child deletion screen title") && app.shows("Leo Roy") && app.shows("Monthly: €20.00") }
        app.click("Deletion confirm button")
        app.waitFor("child removed") { app.backend.get("/contracts/c1").toString().contains("\"children\":[]") }
    }

    /** Two addresses that the address search finds: in Paris and in Lyon. */
    private fun putAddresses() {
        app.backend.put("/addresses/a1", Json.parseToJsonElement("""{"id": "a1", "label": "12 Rue de la Paix 75002 Paris", "number": "12",
            "street": "Rue de la Paix", "zipCode": "75002", "city": "Paris"}"""))
        app.backend.put("/addresses/a2", Json.parseToJsonElement("""{"id": "a2", "label": "3 Rue Haute 69001 Lyon", "number": "3",
            "street": "Rue Haute", "zipCode": "69001", "city": "Lyon"}"""))
    }

    private fun childDetail() {
        contractDetail(HOME.replace("\"isMonthlyDirectDebit\": true,",
            "\"isMonthlyDirectDebit\": true, \"children\": [{\"firstname\": \"Leo\", \"lastname\": \"Roy\", \"birthdate\": \"2015-04-03T00:00:00.000Z\"}],"))
        app.click("No active contracts header")
        app.click("View contract management beneficiaries")
        app.click("Leo Roy")
    }

    /**
     * Signed in with a contract whose bill is unpaid, the home's unpaid bills popin shows it; its payment,
     * completed on the payment sheet, is validated by the backend, which then holds the bill paid; the app says so.
     */
    @Test
    fun unpaidBillIsPaid() {
        PaymentSheet.nextResult = PaymentSheetResult.Completed
        payUnpaidBill()
        app.waitFor("bill paid") { app.backend.get("/unpaid-state/c1").toString().contains("\"isUnpaid\":false") }
        app.waitFor("payment's success") { app.shows("Payment successful") }
    }

    /** The billing stand-in leaves the bill unpaid: the bill's screen shows the app's error, the bill stays unpaid. */
    @Test
    fun unpaidBillLeftUnpaidShowsItsError() {
        payUnpaidBill()
        app.waitFor("payment error") { app.shows("Error generic") }
        assertTrue(app.backend.get("/contracts/c1/regularization") == null)
    }

    private fun payUnpaidBill() {
        app.backend.put("/unpaid-state/c1", Json.parseToJsonElement("""{"contractRef": "2", "contractId": "c1", "isUnpaid": true,
            "totalAmount": 42.5, "totalFeesAmount": 2.5, "bills": [{"id": "B1", "date": "2026-02-01", "feesAmount": 2.5, "amount": 40.0}]}"""))
        signedIn()
        app.waitFor("unpaid bills") { app.shows("42.5") }
        app.click("Insurance unpaidbills button pay Bill")
        app.click("Losanotaenviadaenx ts")
    }

    private fun receipt(date: String, state: String) = """{"invoiceNumber": "$date", "paymentDate": "$date", "futurePaymentDate": "$date",
        "paymentState": "INVOICE_PAYED", "price": 12.5, "options": "", "typeContract": "APPAREILS_MOBILES", "state": "$state",
        "paymentMode": "PREL", "nature": "QCOMP", "endDate": "$date", "stateDate": "$date"}"""

    private fun contractDetail(contract: String = ContractsTest.CONTRACT, services: String = SERVICES) {
        signedIn(contract, services)
        app.click("Wallet")
        app.click("Contract card action")
        app.waitFor("contract detail") { app.screen() is ContractDetailFragment }
    }

    private fun signedIn(contract: String = ContractsTest.CONTRACT, services: String = SERVICES) {
        SignInServer.openAccount(ContractsTest.LOGIN)
        app.backend.putContract("c1", Json.parseToJsonElement(contract).jsonObject)
        app.backend.putCustomer(ContractsTest.LOGIN, Json.parseToJsonElement("""{"_id": "u1", "userKey": "u1", "login": "${ContractsTest.LOGIN}",
            "firstname": "Ana", "lastname": "Roy", "username": "ana", "email": "${ContractsTest.LOGIN}", "mobilenumber": "0600000000",
            "role": "customer", "createdAt": 1700000000000}""").jsonObject)
        app.backend.put("/customers/services-availabilities", Json.parseToJsonElement(services))
        app.start().click("Landing login")
        app.click("Sign in")
        app.signIn(ContractsTest.LOGIN)
        app.waitFor("signed-in user") { App.instance.profileRepository.getUser() != null }
    }

    /** A car contract's management, the contract on the insurer's car formula F1. */
    private fun carContractDetail(services: String = CAR_SERVICES) {
        app.backend.put("/formulas/CONTRACT_TYPE_CAR_ESTIMATE", Json.parseToJsonElement(CAR_FORMULAS))
        contractDetail(AssistanceTest.CONTRACT.replace("\"adnCode\": \"CAR\"", "\"adnCode\": \"F1\""), services)
        app.click("No active contracts header")
    }

    companion object {
        /** The home formula F1, as the insurer gives its options (OptionDto). */
        const val FORMULA = """{"id": "F1", "adnCode": "F1", "name": "Home", "guarantees": [],
            "wording": {"summary": [], "details": []}, "excesses": []}"""

        /** A home contract as the insurer's backend gives it (ContractResponse of a house), in effect since today. */
        val HOME = """{
            "_id": "c1", "id": "c1", "productType": "CONTRACT_TYPE_MRH_ESTIMATE", "state": "SUBSCRIBED",
            "creationDate": 1700000000000, "requestDate": 1700000000000, "validationDate": 1700000000000,
            "validityEndDate": 1900000000000, "subscriptionDate": 1700000000000, "contractPdfUrl": "c1.pdf",
            "declaration": {"isFirstleoOwner": false, "isHouse": false, "houseHasConservatory": false, "houseHasOuthouse": false,
                "houseAddress": {"address": "1 rue Haute", "zipCode": "75001", "city": "Paris"}, "numberOfAccidents": 0},
            "firstleo": {"userKey": "u1", "login": "ana", "firstname": "Ana", "lastname": "Roy", "username": "ana",
                "email": "ana@example.org", "mobilenumber": "0600000000"},
            "selectedOption": $FORMULA,
            "adnContractInfo": {"idClient": "1", "idReference": "2", "key": "3", "etat": "EN_COURS"},
            "contractInfo": {"effectDate": ${System.currentTimeMillis()}, "address": {"address": "1 rue Haute", "zipCode": "75001", "city": "Paris"},
                "isMonthlyDirectDebit": true,
                "delegateCancellation": {"enable": false, "currentInsurerName": "", "currentContractIdentifier": ""}}
        }"""

        /** The car that the vehicle swap takes, as the insurer's vehicle search finds it by its plate. */
        const val VEHICLE = """{"id": "v2", "registrationNumber": "EF-456-GH", "sraClass": "E", "sraGroup": "30",
            "make": {"id": "m2", "label": "PEUGEOT"}, "model": {"id": "mo2", "label": "208", "makeId": "m2"},
            "version": {"id": "ve2", "label": "208 1.2", "modelId": "mo2"}, "makeLabel": "PEUGEOT",
            "modelLabel": "208", "versionLabel": "208 1.2", "registrationDate": "01/03/2020"}"""

        /** The insurer's car formulas; the second one's options (OptionsChoicesAutoDto) offer two driver protection levels. */
        const val CAR_FORMULAS = """[{"id": "F1", "adnCode": "F1", "name": "Essential", "guarantees": [], "wording": {"summary": [], "details": []}, "excesses": []},
            {"id": "F2", "adnCode": "F2", "name": "Complete", "guarantees": [], "wording": {"summary": [], "details": []}, "excesses": [],
            "optionsChoices": [{"key": "selectedGPC", "currentValue": "STANDARD", "possibleValues": [
                {"level": "STANDARD", "amount": "100000", "label": "Standard"}, {"level": "PREMIUM", "amount": "500000", "label": "Premium"}]}]}]"""

        const val CAR_SERVICES = """[{"contractId": "c1", "services": [
            {"key": "AMENDMENT_VEHICLE_SWAP", "availabilityStatus": "EXCL_SERVICES_AVAILABILITIES_AVAILABLE"},
            {"key": "AMENDMENT_FORMULA_CHANGE", "availabilityStatus": "EXCL_SERVICES_AVAILABILITIES_AVAILABLE"}]}]"""

        /** A motorbike contract's winterizing as the insurer keeps it (DalbenoDto), no period taken yet. */
        const val WINTERIZING = """{"_id": "w1", "id": "w1", "contractInfo": {"adnReference": "M-1", "contractId": "c1", "userKey": "u1"},
            "status": {"maxPeriods": 2, "maxDays": 120, "resetDate": 1900000000000, "lastUpdate": 1700000000000, "numberOfPeriodsLeft": 2,
                "numberOfDaysLeft": 120, "periods": [], "isWinterizable": true}}"""

        /** A motorbike contract on the insurer's formula F2 (ContractResponse of a MotorbikeDeclarationDto). */
        val MOTORBIKE = """{
            "_id": "c1", "id": "c1", "productType": "CONTRACT_TYPE_MBK_ESTIMATE", "state": "SUBSCRIBED", "creationDate": 1, "requestDate": 2,
            "validationDate": 3, "validityEndDate": 1900000000000, "subscriptionDate": 5, "contractPdfUrl": "c1.pdf",
            "declaration": {"vehicle": {"id": "mb1", "brandId": "b1", "brandName": "YAMAHA", "vehicleName": "MT-07", "cleanVehicleName": "MT-07",
                    "category": "TRA", "subCategory": "R", "finalCategory": "R", "wheels": 2, "influence": 1, "weight": 184.0, "mineType": "M",
                    "cnit": "C", "realCC": "689", "commercialCC": "700", "realPowerCEE": "54", "realPowerDIN": "74", "sraGroup": "10", "sraClass": "M",
                    "salesStartYear": "2019", "registrationDate": "01/03/2020", "acquisitionDate": 1600000000000, "registrationNumber": "AB-123-CD"},
                "parkingAddress": {"town": "Lyon", "zipCode": "69001"}, "driverAge": 30, "birthdate": 600000000000,
                "drivingLicenceAcquisitionAge": 20, "drivingLicenceAcquisitionDate": 1000000000000, "ralviZo": 0.5,
                "numberOfPersonalAccidents": 0, "numberOfNonResponsibleMaterialAccidents": 0, "numberOfResponsibleMaterialAccidents": 0,
                "numberOfThefts": 0, "numberOfCarPersonalAccidents": 0, "numberOfCarNonResponsibleMaterialAccidents": 0,
                "numberOfCarResponsibleMaterialAccidents": 0, "numberOfCarThefts": 0, "isParkedOutside": false, "acquisitionMode": "CASH",
                "drivingLicenceType": "A", "insuranceMonthsNumber": 12, "usage": "USAGE_SPARE_TIME"},
            "firstleo": {"userKey": "u1", "login": "ana", "firstname": "Ana", "lastname": "Roy", "username": "ana",
                "email": "ana@example.org", "mobilenumber": "0600000000"},
            "selectedOption": ${FORMULA.replace("F1", "F2")},
            "adnContractInfo": {"idClient": "1", "idReference": "M-1", "key": "3", "etat": "EN_COURS"},
            "contractInfo": {"effectDate": ${System.currentTimeMillis()}, "address": {"town": "Lyon"}, "isMonthlyDirectDebit": true,
                "delegateCancellation": {"enable": false, "currentInsurerName": "", "currentContractIdentifier": ""}}
        }"""

        const val SERVICES = """[{"contractId": "c1", "services": [
            {"key": "PAYMENT_METHOD", "availabilityStatus": "EXCL_SERVICES_AVAILABILITIES_AVAILABLE"},
            {"key": "CANCELLATION", "availabilityStatus": "EXCL_SERVICES_AVAILABILITIES_AVAILABLE"},
            {"key": "AMENDMENT_CHILD_ADD", "availabilityStatus": "EXCL_SERVICES_AVAILABILITIES_AVAILABLE"},
            {"key": "AMENDMENT_CHILD_DELETE", "availabilityStatus": "EXCL_SERVICES_AVAILABILITIES_AVAILABLE"}]}]"""
    }
}
