/*
 * Holds the upload-document rows in a FlexibleAdapter with stable ids and keeps the attachment
 * listener for those rows.
 */
package app.postsubscription.documents

import eu.davidea.flexibleadapter.items.IFlexible as ListItem
import eu.davidea.flexibleadapter.FlexibleAdapter as ItemAdapter
import fr.melrovik.app.views.bradaRo.tabs.feed.postSubscription.uploadDocuments.view.PSUploadDocumentsView

class PSUploadDocumentsAdapter(
    private val items: List<ListItem<*>>,
    private val listener: PSUploadDocumentsView.AttachmentListener?
): ItemAdapter<ListItem<*>>(items, null, true) {

    /**
     * Section items read this when they create their view holders, and it may return null.
     */
    fun getListener() = listener

}
