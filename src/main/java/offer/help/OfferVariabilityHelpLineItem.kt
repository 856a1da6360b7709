/*
 * Describes a FlexibleAdapter list row showing an optional image with a text line, where the first
 * row gets extra space above it. On each bind the item hands its fields to LineHolder, and the
 * holder sets the top margin before binding the line view.
 */
package offer.help

import eu.davidea.flexibleadapter.FlexibleAdapter as ItemAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem as BaseItem
import eu.davidea.flexibleadapter.items.IFlexible as ListItem
import eu.davidea.viewholders.FlexibleViewHolder as BaseViewHolder
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.OfferVariabilityHelpLineBinding
import app.text2.dpToPx

/**
 * image may be null and is passed unchanged to bind. firstItem only controls the top margin.
 */
data class OfferVariabilityHelpLineItem(
    @DrawableRes val image: Int?,
    val content: String,
    val firstItem: Boolean
) : BaseItem<OfferVariabilityHelpLineItem.LineHolder>() {

    override fun getLayoutRes(): Int = R.layout.offer_variability_help_line

    override fun bindViewHolder(adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>, holder: LineHolder, position: Int, payloads: List<Any>) {
        holder.bindContent(image, content, firstItem)
    }

    override fun createViewHolder(view: View, adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>): LineHolder {
        return LineHolder(view, adapter)
    }

    inner class LineHolder(private val view: View, private val adapter: ItemAdapter<*>) : BaseViewHolder(view, adapter) {
        private val binding = OfferVariabilityHelpLineBinding.bind(view)

        fun bindContent(image: Int?, content: String, firstItem: Boolean) {

            // The margin is set on every bind, including to 0, because a recycled holder could
            // still carry the 15dp of an earlier first row.
            val firstItemMargin = if (firstItem) dpToPx(15F) else 0

            (binding.helpLine.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = firstItemMargin
                binding.helpLine.layoutParams = it
            }

            binding.helpLine.bind(image, content)
        }
    }

}
