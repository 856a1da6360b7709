/*
 * Renders one section title in the upload-documents list. The adapter creates a HeaderViewHolder
 * from the section header layout, and each bind pushes the stored title into the bound header
 * view.
 */
package app.postsubscription.documents

import eu.davidea.flexibleadapter.items.IFlexible as ListItem
import eu.davidea.flexibleadapter.items.AbstractHeaderItem as SectionHeaderViewItem
import eu.davidea.flexibleadapter.FlexibleAdapter as ItemAdapter
import eu.davidea.viewholders.FlexibleViewHolder as BaseViewHolder
import android.view.View
import app.databinding.PSUploadDocumentsSectionHeaderBinding
import fr.melrovik.app.R

/**
 * Because this is a data class, two headers with the same title are equal, and the adapter relies
 * on that equality when it compares items.
 */
data class PSUploadDocumentsSectionHeaderItem(
    private val title: String
): SectionHeaderViewItem<PSUploadDocumentsSectionHeaderItem.HeaderViewHolder>() {
    override fun getLayoutRes(): Int = R.layout.ps_upload_documents_section_header
    override fun createViewHolder(view: View, adapter: ItemAdapter<ListItem<*>>): HeaderViewHolder =
        HeaderViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: ItemAdapter<ListItem<*>>,
        holder: HeaderViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        holder.bindTitle(title)
    }

    /**
     * The third argument marks this holder as a sticky header for FlexibleAdapter.
     */
    inner class HeaderViewHolder(view: View, private val adapter: ItemAdapter<*>): BaseViewHolder(
        view,
        adapter,
        true
    ) {

        private val binding = PSUploadDocumentsSectionHeaderBinding.bind(view)

        fun bindTitle(title: String) {
            binding.sectionHeader.setTitle(title)
        }

    }

}
