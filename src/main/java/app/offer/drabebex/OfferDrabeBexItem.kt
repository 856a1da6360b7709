/*
 * Wraps one OfferDrabeBex and an optional listener as a FlexibleAdapter row. The adapter asks the
 * item for its layout, gets a DrabeBexViewHolder for the inflated view from createViewHolder, and
 * then calls bindViewHolder, which passes the data on to the holder. The holder binds the row view
 * and gives it the enclosing item's listener. Equality and hashing cover both the data and the
 * listener, so two items with equal data but different listeners are treated as different.
 */
package app.offer.drabebex

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem as BaseItem
import eu.davidea.viewholders.FlexibleViewHolder as BaseViewHolder
import eu.davidea.flexibleadapter.FlexibleAdapter as ItemAdapter
import eu.davidea.flexibleadapter.items.IFlexible as ListItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OfferDrabeBexBinding
import fr.melrovik.app.R
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.drabeBex.views.OfferDrabeBexView.OfferDrabeBexListener
import offer.driver.OfferDrabeBex

class OfferDrabeBexItem(private val drabeBex: OfferDrabeBex, private val listener: OfferDrabeBexListener?) : BaseItem<OfferDrabeBexItem.DrabeBexViewHolder>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferDrabeBexItem) return false
        if (drabeBex != other.drabeBex) return false
        if (listener != other.listener) return false
        return true
    }

    override fun hashCode(): Int {
        var result = drabeBex?.hashCode() ?: 0
        result = 31 * result + (listener?.hashCode() ?: 0)
        return result
    }

    override fun getLayoutRes(): Int {
        // FlexibleAdapter inflates the row from this id, and by default also uses it as the row's
        // view type.
        return R.layout.offer_additional_driver
    }

    /**
     * Payloads are ignored, so every call rebinds the whole row.
     */
    override fun bindViewHolder(adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>, holder: DrabeBexViewHolder, position: Int, payloads: List<Any>) {
        holder.bind(drabeBex)
    }

    override fun createViewHolder(view: View, adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>): DrabeBexViewHolder {
        return DrabeBexViewHolder(view, adapter)
    }


    /**
     * Declared inner so that bind can read the listener of the item that created this holder.
     */
    inner class DrabeBexViewHolder constructor(private val view: View, private val adapter: ItemAdapter<*>) : BaseViewHolder(view, adapter) {
        fun bind(drabeBex: OfferDrabeBex) {
            // The binding is built again from the same view on each bind, not kept in a field.
            val binding = OfferDrabeBexBinding.bind(view)
            binding.driverView.bindData(drabeBex)
            binding.driverView.listener = listener
        }

    }
    override fun toString(): String {
        return "OfferDrabeBexItem(drabeBex=$drabeBex, listener=$listener)"
    }
}
