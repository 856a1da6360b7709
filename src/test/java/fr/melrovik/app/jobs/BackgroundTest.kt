package fr.melrovik.app.jobs

import android.content.Intent
import android.provider.Settings
import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import fr.melrovik.app.App
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import solrilia.VolatileDatabaseHolder
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BackgroundTest {
    private val app = AppRun()

    @After
    fun stop() {
        app.stop()
        // Robolectric keeps global settings from one test to the next.
        Settings.Global.putInt(ApplicationProvider.getApplicationContext<App>().contentResolver, Settings.Global.AUTO_TIME, 1)
    }

    /**
     * J6: the app's start caches the Stripe errors it ships and checks the clock; when the system
     * clock changes and is no longer set from the network, the manifest's ClockUpdateReceiver has
     * App's clock helper check it again.
     */
    @Test
    fun startCachesStripeErrorsAndClockChangesAreChecked() {
        val context = ApplicationProvider.getApplicationContext<App>()
        val volatile = App.component().get(VolatileDatabaseHolder::class.java) as RoomDatabase
        val cached = Executors.newSingleThreadExecutor().submit<Int> { volatile.query("SELECT code FROM Stripe_Error_Table", null).use { it.count } }
        assertEquals(6, cached.get())
        assertTrue(context.clockHelper.isReady())

        Settings.Global.putInt(context.contentResolver, Settings.Global.AUTO_TIME, 0)
        context.sendBroadcast(Intent(Intent.ACTION_TIME_CHANGED))
        shadowOf(context.mainLooper).idle()
        assertFalse(context.clockHelper.isReady())
    }
}
