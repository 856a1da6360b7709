/*
 * A list header item for FlexibleAdapter that shows a limit date and a title type. The adapter
 * inflates upload_header and creates the inner ViewHolder. On each bind the item hands its two
 * values to the header view. Equality and hashing rest on the same two values, so two headers
 * holding the same data count as equal.
 */
package uploadDocuments

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.UploadHeaderBinding
import ps.upload.PSUploadDocumentsViewState
import java.util.Date
import fr.melrovik.app.R

class UploadDocumentsHeaderItem(
    private val limitDate: Date,
    private val titleType: PSUploadDocumentsViewState.TitleType
) : AbstractFlexibleItem<UploadDocumentsHeaderItem.ViewHolder>() {
    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): ViewHolder = ViewHolder(view = view, adapter = adapter)

    override fun getLayoutRes() = R.layout.upload_header

    /**
     * Payloads are ignored, so every bind, even a partial one, redraws the whole header.
     */
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any?>
    ) = holder.bindHeader(limitDate, titleType)

    /**
     * Headers are equal when both limitDate and titleType match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadDocumentsHeaderItem) return false
        return limitDate == other.limitDate && titleType == other.titleType
    }

    /**
     * The hash uses the same fields as equals, so the two stay consistent. For example, hashes 2
     * and 5 give 2 × 31 + 5 = 67.
     */
    override fun hashCode(): Int = limitDate.hashCode() * 31 + titleType.hashCode()

    override fun toString(): String {
        return "PSUploadDocumentsHeaderItem(limitDate=$limitDate, titleType=$titleType)"
    }

    /**
     * This is an inner class, so each holder is tied to the item instance that created it.
     */
    inner class ViewHolder(
        view: View,
        private val adapter: FlexibleAdapter<*>
    ) : FlexibleViewHolder(view, adapter) {
        /**
         * The binding is made once per holder and reused on every later bind.
         */
        private val binding = UploadHeaderBinding.bind(view)

        fun bindHeader(limitDate: Date, titleType: PSUploadDocumentsViewState.TitleType) =
            with(binding) { headerView.showDescription(limitDate, titleType) }
    }
}
