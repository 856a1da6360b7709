/*
 * Builds the Epoxy model list for a sectioned document screen, in a fixed order: a header model,
 * then one section model per section with bottom spacing, then a footer model.
 */
package app.documents

import app.text2.dpToPx
import com.airbnb.epoxy.EpoxyModel
import document4.SectionView
import document4.SectionViewModel
import app.documents2.DocumentSection
import documents2.HeaderViewModel
import ui.documentfooter.FooterViewModel

internal object HeaderFooterMapper {
    fun toItemsWithHeaderAndFooter(
        items: List<DocumentSection>,
        listener: SectionView.SectionListener?
    ) = mutableListOf<EpoxyModel<*>>().apply {
        val header = HeaderViewModel().apply {
            id("header")
        }
        add(header)

        items.forEachIndexed { i, section ->
            // The last section gets no bottom spacing
            val spacing = when (i) {
                // For three sections, indices 0 and 1 get the fixed spacing and index 2 gets 0. A
                // single section gets 0, and an empty list still yields the header and footer.
                items.size - 1 -> 0
                else -> DocumentSpacing.spacing
            }
            val documentSection = SectionViewModel().apply {
                // Ids come from the section index, so they are unique within this list and repeat
                // for the same position when the list is rebuilt.
                id("document_%d".format(i))
                spacing(spacing)
                section(section)
                listener(listener)
            }
            add(documentSection)
        }

        val footer = FooterViewModel().apply {
            id("footer")
        }
        add(footer)
    }

    private object DocumentSpacing {
        /**
         * Converted from 20 dp to pixels once, when this nested object is first used, and then
         * shared by every section.
         */
        val spacing = dpToPx(20.0f)
    }
}
