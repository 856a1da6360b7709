/*
 * Wraps one resume line as a FlexibleAdapter list item shown in a two-text layout. The adapter
 * inflates resource_two_text, gets a ResumeLineViewHolder from createViewHolder, then calls
 * bindViewHolder, which hands the wrapped line to the holder to fill the title and description.
 * Equality and hash depend only on the wrapped line, so items over equal lines count as the same
 * item.
 */
package ui.resumeline

import eu.davidea.flexibleadapter.FlexibleAdapter as ItemAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.resume2.QResumeLine as ResumeLine
import app.databinding.ResourceTwoTextBinding
import eu.davidea.viewholders.FlexibleViewHolder as BaseViewHolder
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem as BaseItem
import eu.davidea.flexibleadapter.items.IFlexible as ListItem

class QResumeLineItem(private val resumeLine: ResumeLine) : BaseItem<QResumeLineItem.ResumeLineViewHolder>() {

    override fun getLayoutRes(): Int =
        R.layout.resource_two_text

    override fun createViewHolder(view: View, adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>): ResumeLineViewHolder =
        ResumeLineViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: ItemAdapter<ListItem<*>>,
        holder: ResumeLineViewHolder,
        position: Int,
        payloads: List<Any?>
    ) {
        // Payloads are ignored, so every bind rewrites both texts.
        holder.bindResumeLine(this.resumeLine)
    }

    inner class ResumeLineViewHolder(private val itemView: View, adapter: ItemAdapter<*>) : BaseViewHolder(itemView, adapter) {

        fun bindResumeLine(resumeLine: ResumeLine) {
            // The binding is made fresh from the item view on each bind rather than kept in the
            // holder.
            with(ResourceTwoTextBinding.bind(itemView)) {
                firstText.text = resumeLine.title
                secondText.text = resumeLine.description
            }
        }
    }

    //region boilerplate
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QResumeLineItem) return false

        if (resumeLine != other.resumeLine) return false

        return true
    }

    override fun hashCode(): Int {
        return resumeLine.hashCode()
    }

    override fun toString(): String {
        return "QResumeLineView(resumeLine=$resumeLine)"
    }
    //endregion
}
