/*
 * Wraps one product information value as a row in a FlexibleAdapter list. The adapter inflates the
 * product_information layout, gets a holder from createViewHolder, then calls bindViewHolder,
 * which passes the value to the view component. Equality and hash code depend only on the wrapped
 * value, so two items with equal values count as the same item.
 */
package app.quote.productinfo

import eu.davidea.flexibleadapter.FlexibleAdapter as ItemAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem as BaseItem
import eu.davidea.flexibleadapter.items.IFlexible as ListItem
import eu.davidea.viewholders.FlexibleViewHolder as BaseViewHolder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.ProductInformationBinding
import fr.melrovik.app.views.bradaRo.tabs.feed.subscription.subscriptionPager.ui.views.components.producInformation.SubscriptionProductInformationView

class QuoteExclusionProductInfoItem(private val value: SubscriptionProductInformationView.Information) :
    BaseItem<QuoteExclusionProductInfoItem.QuoteExclusionProductInfoViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.product_information

    inner class QuoteExclusionProductInfoViewHolder(view: View, private val adapter: ItemAdapter<*>) :
        BaseViewHolder(view, adapter) {
        /**
         * The binding is built once for each holder from the inflated view, and every later bind
         * reuses it.
         */
        private val binding = ProductInformationBinding.bind(view)

        fun bind(value: SubscriptionProductInformationView.Information) = with(binding) {
            productInformationComponent.setInformation(value)
        }
    }

    override fun bindViewHolder(
        adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>,
        holder: QuoteExclusionProductInfoViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // Payloads are ignored, so each bind redraws the whole information value.
        holder.bind(value)
    }

    override fun createViewHolder(view: View, adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>): QuoteExclusionProductInfoViewHolder =
        QuoteExclusionProductInfoViewHolder(view, adapter)

    override fun toString(): String =
        "QuoteExclusionProductInfoComponentItem(value=$value)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuoteExclusionProductInfoItem) return false
        // Only value is compared, which keeps equals consistent with hashCode below.
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
