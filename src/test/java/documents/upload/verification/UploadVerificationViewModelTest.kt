/*
 * Builds the verification view model on a temp file with a 1 MB limit. It waits up to ten seconds
 * for the first state that has finished loading and holds a file result. A small file with a PDF
 * header gives a PDF result and no reported error. A file one byte over the limit gives the
 * size-limit result. Its report reaches the tracker's onError later, so the test polls the error
 * list.
 */
package documents.upload.verification

import analytics.EventHandler
import analytics.TrackingEvent
import app.document.upload.DocumentUploadInstructionType
import app.housing2.AnalyticsParam
import app.upload3.UploadLabelProvider
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The upload verification screen's state: a picked PDF is previewed as a PDF, a file over the size limit is refused and reported. */
@RunWith(RobolectricTestRunner::class)
class UploadVerificationViewModelTest {

    /**
     * A copy-on-write list, because onError adds to it from another thread while the test reads
     * it.
     */
    private val errors = CopyOnWriteArrayList<Throwable>()
    private val tracker = object : EventHandler {
        override fun onError(exception: Throwable) { errors += exception }
        override val name: String? = null
        override fun track(event: TrackingEvent, vararg arguments: AnalyticsParam) {}
    }

    /**
     * Each call builds a new view model, but the tracker and its error list are shared across
     * calls within one test.
     */
    private fun verify(file: File) = UploadVerificationViewModel(
        DocumentUploadInstructionType.Passport,
        null,
        UploadLabelProvider(RuntimeEnvironment.getApplication().resources),
        file.path,
        FileSizeChecker(maxFileSizeMo = 1),
        tracker,
    ).state.let { state -> runBlocking { withTimeout(10_000) { state.first { !it.isLoading && it.file != null } } } }

    @Test
    fun previewsAPdfAndRefusesAFileOverTheLimit() {
        val pdf = File.createTempFile("proof", ".pdf").apply { writeText("%PDF-1.4\n%%EOF\n") }
        assertEquals(ImportResult.PdfResult(pdf.path), verify(pdf).file)
        assertEquals(0, errors.size)

        // 1,048,577 bytes, one past 1024 × 1024, which the test expects to exceed maxFileSizeMo =
        // 1.
        val big = File.createTempFile("proof", ".pdf").apply { writeBytes(ByteArray(1024 * 1024 + 1)) }
        assertEquals(ImportResult.SizeLimitReached, verify(big).file)
        // The refusal is reported on the IO thread right after the state shows it.
        runBlocking { withTimeout(10_000) { while (errors.isEmpty()) delay(10) } }
        assertEquals(1, errors.size)
    }
}
