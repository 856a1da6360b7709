package app.databinding

import android.view.LayoutInflater
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The document viewer's layout, inflated by the number that DataBinderMapperImpl keys it by,
 * carries the tag the mapper checks and the views that its binding casts and that
 * DocumentViewerView drives; the PDF view stands in the LinearLayout whose params it is given.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentViewerLayoutBindingTest {

    @Test
    fun theLayoutInflatesByItsNumberAndItsBindingFindsItsViews() {
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(2131558798, null)
        assertEquals("layout/view_document_viewer_0", root.tag)

        val binding = ViewDocumentViewerBinding(null, root)

        assertSame(root, binding.rootLayout)
        assertEquals(2131362780, binding.pdfView.id)
        assertSame(binding.toolbar, binding.pdfView.parent)
        assertEquals(2131362342, binding.closeButton.id)
        assertEquals(2131362698, binding.actionButton.id)
        assertEquals(2131362784, binding.shareIcon.id)
        assertEquals(2131361847, binding.documentContainer.id)
        assertEquals(2131361850, binding.divider.id)
    }
}
