/*
 * Turns one exclusion choice into a row of a FlexibleAdapter list. The item names its layout,
 * builds a holder that binds the inflated view, and on every bind pushes its wrapped value into
 * the choice component. Because it is a data class, two items are equal when their values are
 * equal.
 */
package app.quote.exclusion.choice

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem as BaseItem
import eu.davidea.viewholders.FlexibleViewHolder as BaseViewHolder
import eu.davidea.flexibleadapter.FlexibleAdapter as ItemAdapter
import eu.davidea.flexibleadapter.items.IFlexible as ListItem
import app.quote.exclusion2.QuoteExclusionChoiceData
import fr.melrovik.app.R
import app.databinding.QuoteExclusionChoiceBinding

data class QuoteExclusionChoiceComponentItem(
    val value: QuoteExclusionChoiceData
) : BaseItem<QuoteExclusionChoiceComponentItem.QuoteExclusionChoiceViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.quote_exclusion_choice

    override fun createViewHolder(
        view: View,
        adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>
    ): QuoteExclusionChoiceViewHolder = QuoteExclusionChoiceViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>,
        holder: QuoteExclusionChoiceViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so even a partial update rebinds the whole value.
        holder.bind(value)
    }

    /**
     * As an inner class, each holder keeps a reference to the item that created it.
     */
    inner class QuoteExclusionChoiceViewHolder(
        view: View,
        private val adapter: ItemAdapter<*>
    ) : BaseViewHolder(view, adapter) {

        /**
         * The binding is created once per holder view and reused on every later bind.
         */
        private val binding = QuoteExclusionChoiceBinding.bind(view)

        fun bind(value: QuoteExclusionChoiceData) {
            binding.choiceComponent.bind(value)
        }

    }

}
