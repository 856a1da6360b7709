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
import app.assets.AssetsDownloadScheduler
import app.contact3.AssistanceDispatcherFragment
import app.documents.viewer2.DocumentViewerFragment
import app.download.result.DownloadState
import app.fileupload.FileUploadRepository
import app.upload4.UploadScheduler
import com.github.barteksc.pdfviewer.PDFView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import fr.melrovik.app.App
import fr.melrovik.database.business.fileUpload.entity.LinkClaim
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import retrofit2.HttpException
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
     * The app's start caches the Stripe errors it ships and checks the clock; when the system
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
     * A file put in the upload queue (as a claim's documents screen queues one) is sent to the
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

    /**
     * AssetsDownloadWorker stores the assistance conventions and the home report of the insurer's site (here the
     * backend replacement) in the wallet: with one missing, the failure is tracked and the work fails; scheduled again
     * (as the next start does) with all there, it stores them. Then, with the site gone, a car contract's assistance
     * card opens its convention (Mondial Assistance's car one) from the stored copy.
     */
    @Test
    @Config(shadows = [BlankPdfRenderer::class])
    fun assetsDownloadStoresTheConventionsThatTheAssistanceOpensOffline() {
        ASSETS.dropLast(1).forEach { app.backend.putFile(it, "%PDF-1.4 $it".toByteArray()) }
        SignInServer.openAccount(AssistanceTest.LOGIN)
        app.backend.putContract("c1", Json.parseToJsonElement(AssistanceTest.CONTRACT).jsonObject)
        app.backend.put("/customers/statistics", Json.parseToJsonElement(AssistanceTest.STATISTICS))
        app.backend.put("/assistance", Json.parseToJsonElement("""{"assister": "MONDIAL_ASSISTANCE", "phoneNumber": "+33199000009",
            "convention": "https://insurance.example${ASSETS[3]}"}"""))
        app.start()
        // App's start schedules the download (StartTest) before a test can set up WorkManager's test instance: the test
        // schedules it there as App does, and the test driver meets its network constraint, which Robolectric never meets.
        val context = ApplicationProvider.getApplicationContext<App>()
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val workManager = WorkManager.getInstance(context)
        val download = {
            AssetsDownloadScheduler(workManager).enqueueAssetsDownload()
            val work = workManager.getWorkInfosForUniqueWork("AssetsDownload").get().single()
            WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(work.id)
            val state = { workManager.getWorkInfoById(work.id).get()!!.state }
            app.waitFor("download done") { state().isFinished }
            state()
        }
        assertEquals(WorkInfo.State.FAILED, download())
        val failures = FirebaseCrashlytics.getInstance().recordedExceptions.filterIsInstance<DownloadState.DownloadFailed>()
        assertTrue(failures.any { (it.error as? HttpException)?.response()?.raw()?.request?.url?.encodedPath == ASSETS.last() })
        app.backend.putFile(ASSETS.last(), "%PDF-1.4 ${ASSETS.last()}".toByteArray())
        assertEquals(WorkInfo.State.SUCCEEDED, download())
        val wallet = File(context.filesDir, "wallet")
        assertEquals(ASSETS.map { "%PDF-1.4 $it" }.sorted(), wallet.listFiles()!!.map { it.readText() }.sorted())

        app.click("Landing login")
        app.click("Sign in")
        app.signIn(AssistanceTest.LOGIN)
        app.click("Claims")
        app.click("Assistance")
        app.click("Contract assistance phone number")
        app.click("Renault Clio")
        app.waitFor("assistance services") { app.screen() is AssistanceDispatcherFragment }
        app.backend.stop()
        app.click("Contact sheet agreement title")
        app.waitFor("stored convention") { app.opened<DocumentViewerFragment>() && app.view<PDFView>()?.isShown == true }
    }

    companion object {
        /** The documents that AssetsDownloadUseCase downloads from the insurer's site, by path: the conventions, then the home report. */
        val ASSETS = listOf("europ-assistance-auto-convention-1", "axa-assistance-auto-convention",
            "axa-assistance-elec-auto-convention", "mondial-assistance-car-convention", "mondial-assistance-moto-convention",
            "mondial-assistance-cyclo-convention", "europ-assistance-mrh-convention").map { "/fr/documents/assistance/$it.pdf" } +
            "/fr/documents/sinistre/constat-amiable-habitation.pdf"
    }
}
