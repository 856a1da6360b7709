/*
 * Shows a single date as one row of a FlexibleAdapter list. The adapter calls createViewHolder to
 * wrap the inflated layout in a BrireVanViewHolder, then bindViewHolder, which passes the item's
 * Date to the holder. The holder forwards it to the dateComponent view in the generated binding.
 */
package brirevan

import eu.davidea.flexibleadapter.FlexibleAdapter as ItemAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem as BaseItem
import eu.davidea.flexibleadapter.items.IFlexible as ListItem
import eu.davidea.viewholders.FlexibleViewHolder as BaseViewHolder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.QuoteBrireVanComponentBinding
import java.util.Date

/**
 * As a data class, two items holding equal Dates compare equal.
 */
data class QuoteBrireVanComponentItem(
    private val value: Date
) : BaseItem<QuoteBrireVanComponentItem.BrireVanViewHolder>() {

    override fun getLayoutRes(): Int =
        R.layout.quote_exclusion_date_component

    override fun bindViewHolder(
        adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>,
        holder: BrireVanViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // Position and payloads are ignored, so each bind redraws the whole date.
        holder.bind(value)
    }

    override fun createViewHolder(view: View, adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>): BrireVanViewHolder {
        return BrireVanViewHolder(view, adapter)
    }

    /**
     * It is an inner class, so each holder keeps a reference to the item that created it.
     */
    inner class BrireVanViewHolder(view: View, private val adapter: ItemAdapter<*>) : BaseViewHolder(view, adapter) {
        /**
         * The binding is created once per holder, so rebinding reuses the same views.
         */
        private val binding: QuoteBrireVanComponentBinding = QuoteBrireVanComponentBinding.bind(view)

        fun bind(value: Date) {
            binding.dateComponent.bind(value)
        }
    }
}
