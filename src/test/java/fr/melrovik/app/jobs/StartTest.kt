package fr.melrovik.app.jobs

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import fr.melrovik.app.App
import io.didomi.sdk.Didomi
import landing.screen.TrackedScreen
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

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
        assertTrue(Didomi.getInstance().parameters != null)
        assertTrue(WorkManager.getInstance(context).getWorkInfosForUniqueWork("AssetsDownload").get().isNotEmpty())
    }
}
