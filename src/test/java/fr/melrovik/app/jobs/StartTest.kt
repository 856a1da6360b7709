package fr.melrovik.app.jobs

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.home.navigation.HomeCoordinator
import app.ui.prelogin.PreLoginFragment
import fr.melrovik.app.App
import io.didomi.sdk.Didomi
import landing.screen.TrackedScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import signin.SignInServer

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    private fun signIn(login: String) {
        SignInServer.openAccount(login)
        app.start().click("Landing login")
        app.click("Sign in")
        app.signIn(login)
    }

    /** MainNavigator has routed to the home flow, which shows screen (the home tab's home screen, unless a link opened another). */
    private fun waitForHome(screen: String = "app.home2.HomeFragment") = app.waitFor("home") {
        app.activity.navigator.children.lastOrNull() is HomeCoordinator && app.screen()?.javaClass?.name == screen
    }

    /** A new user starts the app: App's start work is done and the landing shows. */
    @Test
    fun newUserReachesTheLanding() {
        app.start()
        app.waitFor("landing") { app.screen() is TrackedScreen }
        assertTrue(app.shows("Landing login"))
        val context = ApplicationProvider.getApplicationContext<App>()
        assertTrue(context.getSystemService(NotificationManager::class.java)!!.notificationChannels.isNotEmpty())
        assertTrue(App.instance.connectivityLocalDataSource.isNetworkAvailable())
        assertNotNull(Didomi.getInstance().parameters)
        assertTrue(WorkManager.getInstance(context).getWorkInfosForUniqueWork("AssetsDownload").get().isNotEmpty())
    }

    /**
     * From the landing the user signs in on the sign-in page; the token exchange stores the
     * session, and the customer, unknown to the backend, is created there and stored as the user; the home shows,
     * with no dialog of the sign-in (its pre-login popup) left over it.
     */
    @Test
    fun signInFromTheLandingStoresTheSessionAndTheCustomer() {
        signIn("camille@example.com")
        app.waitFor("signed-in user") { App.instance.profileRepository.getUser() != null }
        assertTrue(App.instance.melrovikApi.httpClient.isLoggedIn)
        assertEquals("camille@example.com", App.instance.profileRepository.getUser()?.email)
        assertNotNull(app.backend.get("/customers/authentified/camille@example.com"))
        waitForHome()
        app.waitFor("home cleared of the sign-in popup") { !app.opened<DialogFragment>() }
    }

    /** An unknown account gets the sign-in page's refusal, which the pre-login screen shows as an error. */
    @Test
    fun refusedSignInShowsTheError() {
        app.start().click("Landing login")
        app.click("Sign in")
        app.signIn("nobody@example.com")
        app.waitFor("error toast") { app.shows("Generic erreur technique") }
        assertNull(App.instance.profileRepository.getUser())
    }

    /**
     * The user continues without an account and accepts notifications: the anonymous customer is
     * created on the backend, stored as the user, and the home opens on its quote choice.
     */
    @Test
    fun continueWithoutAccountCreatesTheAnonymousCustomer() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app.start().click("Landing start quote")
        app.click("Placeholder continue")
        app.waitFor("anonymous user") { App.instance.profileRepository.getUser() != null }
        assertNotNull(app.backend.get("/customers/anonymous/${App.instance.profileRepository.getUser()!!.userKey}"))
        waitForHome("telbevik.TelbeVikFragment")
    }

    /** A returning user's stored session takes the app from the splash straight to the home, with no sign-in page. */
    @Test
    fun returningUserGoesStraightToTheHome() {
        signIn("camille@example.com")
        waitForHome()
        app.start()
        waitForHome()
    }

    /**
     * The user signs out from the profile: the session and the stored user are cleared, and the home hands
     * over to the sign-in flow (MainNavigator.onHomeFinished), whose pre-login screen shows.
     */
    @Test
    fun signOutFromTheProfileClearsTheSession() {
        signIn("camille@example.com")
        waitForHome()
        app.click("Profile")
        app.click("Sign out")
        app.click("Settings action logout")
        app.signOutPage()
        app.waitFor("pre-login screen") { app.screen() is PreLoginFragment }
        assertFalse(App.instance.melrovikApi.httpClient.isLoggedIn)
        assertNull(App.instance.profileRepository.getUser())
    }
}
