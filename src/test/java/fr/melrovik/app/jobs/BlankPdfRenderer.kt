package fr.melrovik.app.jobs

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Android's PdfRenderer as far as the host can give it: Robolectric has no PDF engine (pdfium) and its SDK 35
 * renderer fails on opening, so a file opens as a document of no pages; a test class takes it with
 * @Config(shadows = [BlankPdfRenderer::class]).
 */
@Implements(PdfRenderer::class)
class BlankPdfRenderer {
    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) = Unit

    @Implementation
    fun getPageCount(): Int = 0

    @Implementation
    fun close() = Unit
}
