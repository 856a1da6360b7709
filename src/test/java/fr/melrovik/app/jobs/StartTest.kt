package fr.melrovik.app.jobs

import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import fr.melrovik.app.App
import io.didomi.sdk.Didomi
import landing.screen.TrackedScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import signin.SignInServer

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    /** J1: a new user starts the app: App's start work is done and the landing shows. */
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
     * J2: from the landing the user signs in on the sign-in page; the token exchange stores the
     * session, and the customer, unknown to the backend, is created there and stored as the user.
     */
    @Test
    fun signInFromTheLandingStoresTheSessionAndTheCustomer() {
        SignInServer.openAccount("camille@example.com")
        app.start().click("Landing login")
        app.click("Sign in")
        app.signIn("camille@example.com")
        app.waitFor("signed-in user") { App.instance.profileRepository.getUser() != null }
        assertTrue(App.instance.melrovikApi.httpClient.isLoggedIn)
        assertEquals("camille@example.com", App.instance.profileRepository.getUser()?.email)
        assertNotNull(app.backend.get("/customers/authentified/camille@example.com"))
    }
}
