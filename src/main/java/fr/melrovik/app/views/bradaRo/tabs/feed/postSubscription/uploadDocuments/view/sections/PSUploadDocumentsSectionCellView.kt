/*
 * Cell for one attachment section, showing its attachments as a horizontal list. initViews builds
 * the adapter with no listener, setting listener builds a fresh one, and setSection fills
 * whichever adapter exists at that moment. Because each rebuild starts from an empty list,
 * setSection must come after the listener is set or the items disappear.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.postSubscription.uploadDocuments.view.sections

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import eu.davidea.flexibleadapter.FlexibleAdapter as ItemAdapter
import app.databinding.RecyclerContentBinding
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import fr.melrovik.app.views.bradaRo.tabs.feed.postSubscription.uploadDocuments.view.PSUploadDocumentsView
import eu.davidea.flexibleadapter.items.IFlexible as ListItem
import app.postsubscription.documents.PSUploadDocumentsAdapter
import ps.upload.PSUploadDocumentsAttachmentsSection
import postsubscription.upload.PSUploadDocumentsItem

class PSUploadDocumentsSectionCellView(
    context: Context,
    attrs: AttributeSet
) : BindingConstraintLayout<RecyclerContentBinding>(context, attrs) {

    companion object {

        private val TAG = PSUploadDocumentsSectionCellView::class.java.simpleName
    }

    var listener: PSUploadDocumentsView.AttachmentListener? = null
        set(value) {
            field = value
            setupRecycler()
        }

    private var adapter: ItemAdapter<ListItem<*>>? = null

    override fun getLayoutResId(): Int = LayoutHolder.LAYOUT_RES_ID

    override fun initViews() {
        refreshRecycler()
    }

    private fun setupRecycler() {

        adapter = PSUploadDocumentsAdapter(ArrayList(), listener)

        context?.also {

            val layoutManager = LinearLayoutManager(it)
            // Horizontal orientation lays the attachments out side by side in one scrolling row.
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL

            layout.recyclerView.layoutManager = layoutManager
        }
        layout.recyclerView.adapter = adapter
    }

    private fun refreshRecycler() {
        setupRecycler()
    }

    fun setSection(section: PSUploadDocumentsAttachmentsSection) {

        // Each attachment becomes one PSUploadDocumentsItem in the same order; an empty section
        // yields an empty list, clearing the row.
        val items = section.attachments.map { attachment -> PSUploadDocumentsItem(attachment) }

        // adapter is null only before setupRecycler has run, in which case the items are dropped.
        adapter?.updateDataSet(items)
    }

    private object LayoutHolder {
        @LayoutRes
        val LAYOUT_RES_ID = R.layout.view_p_s_upload_documents_section_cell
    }
}
