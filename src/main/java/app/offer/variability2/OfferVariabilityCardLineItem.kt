/*
 * Shows one title/value line of an offer variability card as a FlexibleAdapter list item backed by
 * the offer_variability_card_line layout. The item holds the data, the adapter creates its view
 * holder, and binding pushes the title and value into the layout's card line view.
 */
package app.offer.variability2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OfferVariabilityCardLineBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import fr.melrovik.app.R

data class OfferVariabilityCardLineItem(private val item: Data) : AbstractFlexibleItem<OfferVariabilityCardLineItem.CardViewHolder>() {
    data class Data(
        val title: String,
        val value: String,
    )

    override fun getLayoutRes(): Int = R.layout.offer_variability_card_line

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
    ) = CardViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: CardViewHolder,
        position: Int,
        payloads: List<Any>,
    ) {
        // Payloads are ignored, so every bind, partial or not, redraws both texts.
        holder.bindItem(item)
    }

    inner class CardViewHolder(
        private val view: View,
        private val adapter: FlexibleAdapter<*>,
    ) : FlexibleViewHolder(view, adapter) {

        fun bindItem(item: Data) {
            // The binding is looked up from the view on each bind instead of being kept in the
            // holder.
            OfferVariabilityCardLineBinding.bind(view).cardLineView.bind(item.title, item.value)
        }
    }
}
