/*
 * Shows one attachments section in the upload-documents list, grouped under the header item passed
 * to the constructor. Creating a view holder pulls the attachment listener from the owning adapter
 * once and wires it into the section cell, while each bind only swaps in the section data.
 */
package app.postsubscription.documents

import eu.davidea.flexibleadapter.items.IFlexible as ListItem
import eu.davidea.flexibleadapter.items.AbstractSectionableItem as SectionViewItem
import eu.davidea.flexibleadapter.FlexibleAdapter as ItemAdapter
import eu.davidea.viewholders.FlexibleViewHolder as BaseViewHolder
import android.view.View
import app.databinding.SectionItemBinding
import fr.melrovik.app.R
import fr.melrovik.app.views.bradaRo.tabs.feed.postSubscription.uploadDocuments.view.PSUploadDocumentsView
import ps.upload.PSUploadDocumentsAttachmentsSection

/**
 * Equality covers both the section and the header, so the same section under another header counts
 * as a different item.
 */
data class PSUploadDocumentsSectionItem(
    private val section: PSUploadDocumentsAttachmentsSection,
    private val header: PSUploadDocumentsSectionHeaderItem
): SectionViewItem<PSUploadDocumentsSectionItem.SectionViewHolder, PSUploadDocumentsSectionHeaderItem>(header) {

    override fun getLayoutRes(): Int = R.layout.section_item

    // Only the upload documents adapter provides a listener
    override fun createViewHolder(view: View, adapter: ItemAdapter<ListItem<*>>): SectionViewHolder =
        SectionViewHolder(view, adapter, (adapter as? PSUploadDocumentsAdapter)?.getListener())

    override fun bindViewHolder(
        adapter: ItemAdapter<ListItem<*>>,
        holder: SectionViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        holder.bindSection(section = section)
    }

    inner class SectionViewHolder(
        private val view: View,
        private val adapter: ItemAdapter<*>,
        listener: PSUploadDocumentsView.AttachmentListener?
    ): BaseViewHolder(view, adapter, true) {

        private val binding = SectionItemBinding.bind(view)

        /**
         * The listener is set once per holder rather than on each bind, because it comes from the
         * adapter that owns the holder; with any other adapter it stays null.
         */
        init {
            binding.sectionCell.listener = listener
        }

        fun bindSection(section: PSUploadDocumentsAttachmentsSection) {
            binding.sectionCell.setSection(section)
        }

    }

}
