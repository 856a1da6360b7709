/*
 * Shows one text label as a slider row inside a FlexibleAdapter list. The adapter asks the item
 * for its layout, makes a ViewHolder that binds that layout once, then calls bindViewHolder to
 * push the label into the slider. Items with the same label count as equal.
 */
package quote.exclusion3

import eu.davidea.flexibleadapter.FlexibleAdapter as ItemAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem as BaseItem
import eu.davidea.flexibleadapter.items.IFlexible as ListItem
import eu.davidea.viewholders.FlexibleViewHolder as BaseViewHolder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.QuoteExclusionSliderBinding
import fr.melrovik.app.R

/**
 * The label is fixed at construction, so showing a different value needs a new item.
 */
class QuoteExclusionSliderItem(private val value: String) : BaseItem<QuoteExclusionSliderItem.ViewHolder>() {

    override fun getLayoutRes(): Int =
        R.layout.quote_exclusion_slider

    override fun createViewHolder(view: View, adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any?>
    ) {
        // Payloads are ignored, so every bind sets the full label again.
        holder.bindValue(value)
    }

    /**
     * Equality rests only on the label, so the adapter treats two items with the same text as the
     * same row. hashCode below stays consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this===other) return true
        if (other !is QuoteExclusionSliderItem) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "QuoteExclusionSliderComponentItem(" +
                "value=$value)"
    }

    /**
     * Each holder binds the layout once, and later calls only update the slider's label.
     */
    inner class ViewHolder(
        view: View,
        private val adapter: ItemAdapter<*>
    ) : BaseViewHolder(view, adapter) {

        private val binding = QuoteExclusionSliderBinding.bind(view)

        fun bindValue(value: String) {
            binding.sliderView.setLabel(value)
        }
    }
}
