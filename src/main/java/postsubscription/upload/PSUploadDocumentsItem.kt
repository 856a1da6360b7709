/*
 * Shows one upload attachment as a row in a FlexibleAdapter list. When a holder is created, it
 * takes the attachment listener from the adapter and hands it to the documents view once. Each
 * bind then only pushes the item's attachment into that view. Equality and hash code depend only
 * on the attachment, so two items wrapping equal attachments count as the same item for the
 * adapter.
 */
package postsubscription.upload

import eu.davidea.flexibleadapter.FlexibleAdapter as ItemAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem as BaseItem
import eu.davidea.flexibleadapter.items.IFlexible as ListItem
import eu.davidea.viewholders.FlexibleViewHolder as BaseViewHolder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PsUploadDocumentsItemBinding
import app.postsubscription.documents.PSUploadDocumentsAdapter
import fr.melrovik.app.R
import fr.melrovik.app.views.bradaRo.tabs.feed.postSubscription.uploadDocuments.view.PSUploadDocumentsView
import ps.upload.PSUploadDocumentsAttachment

class PSUploadDocumentsItem(
    private val attachment: PSUploadDocumentsAttachment
) : BaseItem<PSUploadDocumentsItem.Holder>() {

    override fun getLayoutRes(): Int = R.layout.ps_upload_documents_item

    override fun createViewHolder(view: View, adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>): Holder {
        // The safe cast gives a null listener for any adapter that is not a
        // PSUploadDocumentsAdapter, and the documents view then has no listener.
        val listener = (adapter as? PSUploadDocumentsAdapter)?.getListener()
        return Holder(view, adapter, listener)
    }

    /**
     * Payloads are ignored, so every bind, partial or full, rebinds the whole attachment.
     */
    override fun bindViewHolder(
        adapter: ItemAdapter<ListItem<*>>,
        holder: Holder,
        position: Int,
        payloads: List<Any>
    ) {
        holder.bind(attachment)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PSUploadDocumentsItem) return false
        if (attachment != other.attachment) return false
        return true
    }

    override fun hashCode(): Int {
        return attachment.hashCode()
    }

    override fun toString(): String {
        return "PSUploadDocumentsItem(attachment=$attachment)"
    }

    /**
     * Being inner, each holder keeps a reference to the item that created it. bind still uses the
     * attachment passed to it, which matters because holders are reused for other items.
     */
    inner class Holder(
        view: View, adapter: ItemAdapter<*>,
        listener: PSUploadDocumentsView.AttachmentListener?
    ) : BaseViewHolder(view, adapter) {
        private val adapter = adapter
        private val binding = PsUploadDocumentsItemBinding.bind(view)

        /**
         * The listener is attached once per holder, not on each bind, because it comes from the
         * adapter and stays the same for every row the holder shows.
         */
        init {
            binding.documentsView.listener = listener
        }

        fun bind(attachment: PSUploadDocumentsAttachment) {
            binding.documentsView.bind(attachment)
        }
    }
}
