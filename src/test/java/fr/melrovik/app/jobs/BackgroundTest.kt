package fr.melrovik.app.jobs

import android.content.Intent
import android.provider.Settings
import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.fileupload.FileUploadRepository
import app.upload4.UploadScheduler
import fr.melrovik.app.App
import fr.melrovik.database.business.fileUpload.entity.LinkClaim
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import signin.SignInServer
import solrilia.VolatileDatabaseHolder
import upload.FileUploadQueueImpl
import java.io.File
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

    /**
     * J6: a file put in the upload queue (as a claim's documents screen queues one) is sent to the
     * backend when WorkManager runs the queue's FileUploadWorker.
     */
    @Test
    fun queuedFileUploadsToTheBackend() {
        SignInServer.openAccount("camille@example.com")
        app.start().click("Landing login")
        app.click("Sign in")
        app.signIn("camille@example.com")
        val context = ApplicationProvider.getApplicationContext<App>()
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val file = File(context.filesDir, "invoice.pdf").apply { writeText("%PDF-1.4 invoice") }
        val queue = FileUploadQueueImpl(App.component().get(FileUploadRepository::class.java), App.component().get(UploadScheduler::class.java))
        queue.enqueueFile(LinkClaim("k1", "42", "42", "invoice"), file.path, file.name, "application/pdf")

        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("fileUploadSync").get().single()
        WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(work.id)
        app.waitFor("upload done") { WorkManager.getInstance(context).getWorkInfoById(work.id).get()!!.state == WorkInfo.State.SUCCEEDED }
        val sent = app.send("GET", "/api/v1/files")
        assertTrue(sent, "\"fileName\":\"invoice.pdf\"" in sent && "/claims/42\"" in sent && "\"size\":16" in sent)
    }
}
