/*
 * Flattens attachment sections into list adapter items. The list starts with one
 * UploadDocumentsHeaderItem carrying the limit date and title type. It is followed by one section
 * item per section, in the given order, each paired with a header built from the section's title
 * resolved against the context.
 */
package app.ui.subscription

import android.content.Context
import app.postsubscription.documents.PSUploadDocumentsSectionHeaderItem as SectionHeaderItem
import app.postsubscription.documents.PSUploadDocumentsSectionItem as SectionItem
import eu.davidea.flexibleadapter.items.IFlexible as ListItem
import ps.upload.PSUploadDocumentsAttachmentsSection
import ps.upload.PSUploadDocumentsViewState
import uploadDocuments.UploadDocumentsHeaderItem
import java.util.Date

object SectionItemsBuilder {
    fun buildItems(
        sections: List<PSUploadDocumentsAttachmentsSection>,
        context: Context,
        limitDate: Date,
        titleType: PSUploadDocumentsViewState.TitleType
    ): List<ListItem<*>> {
        val items = mutableListOf<ListItem<*>>()
        // Added unconditionally, so an empty section list still yields one item.
        items.add(UploadDocumentsHeaderItem(limitDate, titleType))
        for (section in sections) {
            val headerItem = SectionHeaderItem(section.resolveTitle(context))
            val sectionItem = SectionItem(section, headerItem)
            items.add(sectionItem)
        }
        return items
    }
}
