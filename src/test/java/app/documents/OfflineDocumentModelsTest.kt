/*
 * Maps two IdentityCardSection entries through HeaderFooterMapper and two documents through
 * DocumentItemsMapper. It then compares the resulting model classes, their ids and one whole
 * model. Both sections share the same document list: the first holds both documents and the second
 * only the first.
 */
package app.documents

import app.documents2.DocumentSection
import app.documents2.OfflineDocument
import document4.DocumentViewModel
import document4.SectionViewModel
import document4.SeparatorViewModel
import documents2.HeaderViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.documentfooter.FooterViewModel

/**
 * The offline documents list is the header, one model per section and the footer, only the last
 * section without bottom spacing; inside a section a separator stands between two documents.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineDocumentModelsTest {

    @Test
    fun sectionsComeBetweenHeaderAndFooterAndSeparatorsBetweenDocuments() {
        val documents = listOf(OfflineDocument(null, "/tmp/a.pdf"), OfflineDocument(null, "/tmp/b.pdf"))
        val sections = listOf(DocumentSection.IdentityCardSection(documents), DocumentSection.IdentityCardSection(documents.take(1)))

        val models = HeaderFooterMapper.toItemsWithHeaderAndFooter(sections, null)

        assertEquals(listOf(HeaderViewModel::class, SectionViewModel::class, SectionViewModel::class, FooterViewModel::class), models.map { it::class })
        // Ids must be unique across the list: the set of ids is exactly as large as the list.
        assertEquals(models.size, models.map { it.id() }.toSet().size)
        // The expected model for sections[1] has id "document_1", spacing 0 as the last section,
        // and a null listener because null was passed to the mapper.
        val lastWithoutSpacing = SectionViewModel().apply { id("document_1"); spacing(0); section(sections[1]); listener(null) }
        assertEquals(lastWithoutSpacing, models[2])

        val cells = DocumentItemsMapper.toDocumentModels(documents, null)
        // Two documents give three cells, with one separator between them and none before the
        // first or after the last.
        assertEquals(listOf(DocumentViewModel::class, SeparatorViewModel::class, DocumentViewModel::class), cells.map { it::class })
    }
}
