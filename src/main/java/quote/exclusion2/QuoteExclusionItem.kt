/*
 * Shows one string as a row in a FlexibleAdapter list, using the segmented_component layout. The
 * adapter creates the inner ViewHolder, and each bind passes the item's value to showValue, which
 * sets it as the component's label. Equality and hash use only the value, so two items with the
 * same text count as the same entry.
 */
package quote.exclusion2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.R
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem as BaseItem
import eu.davidea.viewholders.FlexibleViewHolder as BaseViewHolder
import eu.davidea.flexibleadapter.FlexibleAdapter as ItemAdapter
import eu.davidea.flexibleadapter.items.IFlexible as ListItem
import app.databinding.SegmentedComponentBinding

internal class QuoteExclusionItem(private val value: String) :
    BaseItem<QuoteExclusionItem.ViewHolder>() {
    override fun getLayoutRes(): Int = R.layout.segmented_component
    override fun createViewHolder(view: View, adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>) =
        ViewHolder(view, adapter)
    override fun bindViewHolder(
        adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.showValue(value)
    }

    override fun toString(): String {
        return "QuoteExclusionSegmentedComponentItem(value=$value)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuoteExclusionItem) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    internal inner class ViewHolder(view: View, private val adapter: ItemAdapter<*>) :
        BaseViewHolder(view, adapter) {
        /**
         * Bound once for each holder, so rebinding to other items reuses the same view references.
         */
        private val binding = SegmentedComponentBinding.bind(view)

        fun showValue(value: String) {
            with(binding.segmentedComponent) {
                binding.segmentedComponent.setLabel(value)
            }
        }
    }

}
