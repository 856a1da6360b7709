package fr.melrovik.app.jobs

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.provider.ContactsContract
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.settings3.UserPreferences
import fr.melrovik.app.App
import fr.melrovik.melrovikApi.frontOffice.models.CustomerStatisticsDto
import fr.melrovik.melrovikApi.frontOffice.models.AuthentifiedCustomerForZMSDto
import io.didomi.sdk.Didomi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import landing.screen.TrackedScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.annotation.experimental.LazyApplication
import signin.SignInServer

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileTest {
    private val app = AppRun()
    private val login = "camille@example.com"

    @After
    fun stop() = app.stop()

    /** Signs Camille Martin in and opens her profile from the contact tab's avatar. */
    private fun openProfile() {
        SignInServer.openAccount(login)
        val customer = AuthentifiedCustomerForZMSDto(
            _id = "c1", userKey = "c1", login = login, firstname = "Camille", lastname = "Martin", username = login,
            email = login, mobilenumber = "+33611223344", role = "customer", createdAt = 0,
        )
        app.backend.putCustomer(login, Json.encodeToJsonElement(AuthentifiedCustomerForZMSDto.serializer(), customer).jsonObject)
        app.start().click("Landing login")
        app.click("Sign in")
        app.signIn(login)
        app.click("Contact")
        app.click("Profile")
        app.waitFor("profile") { app.shows("Camille Martin") }
    }

    private fun backendPhone() = app.backend.get("/customers/authentified/$login")!!.jsonObject["mobilenumber"]!!.jsonPrimitive.content

    /** From the profile the user changes her phone number, which the profile then shows; a malformed one shows the validator's message. */
    @Test
    fun phoneNumberChangeReachesTheBackend() {
        openProfile()
        app.click("Invite friends action")
        app.click("Change", nth = 1)
        app.type("06 12")
        app.click("Button next")
        app.waitFor("format error") { app.shows("Phone number format error") }
        app.type("06 98 76 54 32")
        app.click("Button next")
        app.waitFor("new phone on the backend") { backendPhone() == "+33698765432" }
        app.waitFor("success") { app.shows("Profile detail phone number update success") }
        app.waitFor("new phone on the profile") { app.shows("+33 6 98 76 54 32") && !app.shows("+33 6 11 22 33 44") }
    }

    /**
     * On a phone that offers biometrics, the user turns biometric sign-in on in the settings (the app
     * keeps it), sees the app's version, and "Other settings" opens the system's information page of the app.
     */
    @Test
    fun settingsTurnOnBiometricsAndShowTheAppInformation() {
        val context = ApplicationProvider.getApplicationContext<App>()
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        shadowOf(context).grantPermissions(Manifest.permission.USE_BIOMETRIC)
        openProfile()
        app.click("Settings")
        app.toggle("Sign in with biometrics")
        assertEquals(true, App.component().get(UserPreferences::class.java).biometric)
        app.waitFor("version") { app.shows("Version ") }
        app.click("Other settings")
        val page = shadowOf(context).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, page.action)
        assertEquals("package:fr.melrovik.app", page.dataString)
    }

    /** From the settings' consents the user opens the consent notice and agrees: the notice records her choice. */
    @Test
    fun consentNoticeRecordsTheChoice() {
        openProfile()
        app.click("Settings")
        app.click("Consents")
        app.click("Consents didomi title")
        app.click("Agree and close")
        assertEquals(true, Didomi.getInstance().currentUserStatus.vendors["pianohybr-R3VKC2r4"]?.enabled)
    }

    /**
     * Signed in, the home asks for the user's consents, one popin each: the transfer of her contract, then
     * the commercial consent. She accepts both: her answers are saved on the backend and the popins close.
     */
    @Test
    fun homeConsentPopinsSaveTheAnswers() {
        SignInServer.openAccount(login)
        app.backend.putContract("c1", Json.parseToJsonElement(ContractsTest.CONTRACT).jsonObject)
        app.backend.put("/customers/authentified/pending-consents", Json.parseToJsonElement("""[{"contractId":"c1","type":"TRANSFER_TO_AXA_AUTO"}]"""))
        app.start().click("Landing login")
        app.click("Sign in")
        app.signIn(login, consentAsked = true)
        app.toggle()
        app.click("Consent accept")
        app.waitFor("contract consent on the backend") { app.backend.get("/contract-consent/c1") != null }
        assertEquals("true", app.backend.get("/contract-consent/c1")!!.jsonObject["hasAccepted"]!!.jsonPrimitive.content)
        app.click("Accept Text")
        app.waitFor("consent on the backend") { app.backend.get("/consents/$login") != null }
        assertEquals("true", app.backend.get("/consents/$login")!!.jsonObject["commercial"]!!.jsonObject["state"]!!.jsonPrimitive.content)
        app.waitFor("popins closed") { !app.shows("Accept Text") && !app.shows("Consent accept") }
    }

    /** Signed in, the home's commercial consent popin opens the privacy policy outside the app and stays open for her answer. */
    @Test
    fun consentPopinOpensThePrivacyPolicy() {
        SignInServer.openAccount(login)
        app.start().click("Landing login")
        app.click("Sign in")
        app.signIn(login, consentAsked = true)
        app.click("Pd App Consent Privacy Policy Annotated Font")
        val shadow = shadowOf(ApplicationProvider.getApplicationContext<App>())
        assertTrue(generateSequence { shadow.nextStartedActivity }.any { it.action == Intent.ACTION_VIEW && it.dataString == "Link privacy policy" })
        assertTrue(app.shows("Accept Text"))
    }

    /** The user deletes her account past the retention screen: the backend drops it and the app signs out (the session cleared) to the landing. */
    @Test
    fun accountDeletionSignsOutToTheLanding() {
        openProfile()
        app.click("Invite friends action")
        app.click("Delete my account")
        app.click("Dialog close")
        app.click("Deletion delete button")
        app.signOutPage()
        app.click("General ok")
        app.waitFor("landing") { app.screen() is TrackedScreen }
        assertNull(app.backend.get("/customers/authentified/$login"))
        assertFalse(App.instance.melrovikApi.httpClient.isLoggedIn)
        assertNull(App.instance.profileRepository.getUser())
    }

    /** The user invites a friend picked from her phone's contacts: the invitation reaches the backend. */
    @Test
    fun sponsorshipInvitesAContact() {
        // Sponsorship is offered to a customer with a contract.
        val statistics = CustomerStatisticsDto(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, nbOfSubscribedCarEstimates = 1)
        app.backend.put("/customers/statistics", Json.encodeToJsonElement(CustomerStatisticsDto.serializer(), statistics))
        shadowOf(ApplicationProvider.getApplicationContext<App>()).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        openProfile()
        app.click("Sponsorship")
        app.click("Invite friends action")
        app.click("Pick from my contacts")
        app.click("Alex Durand")
        app.click("Send the invitation")
        app.click("Common yes request")
        app.waitFor("invitation on the backend") { "+33612345678" in app.send("GET", "/api/v1/invitations") }
        assertTrue("\"firstname\":\"Alex Durand\"" in app.send("GET", "/api/v1/invitations"))
    }

    /** The phone's contacts as its contacts provider gives them: Alex Durand and his mobile. */
    class Contacts : ContentProvider() {
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            if (uri == ContactsContract.Contacts.CONTENT_URI) MatrixCursor(arrayOf(ContactsContract.Contacts._ID)).apply { addRow(arrayOf("1")) }
            else MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                .apply { addRow(arrayOf("0612345678", "Alex Durand")) }

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
