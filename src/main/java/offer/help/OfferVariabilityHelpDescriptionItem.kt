/*
 * Describes a FlexibleAdapter list row that shows one description string. The adapter inflates the
 * layout from getLayoutRes, creates a DescriptionHolder through createViewHolder, and then calls
 * bindViewHolder to push the text into it.
 */
package offer.help

import eu.davidea.flexibleadapter.FlexibleAdapter as ItemAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem as BaseItem
import eu.davidea.flexibleadapter.items.IFlexible as ListItem
import eu.davidea.viewholders.FlexibleViewHolder as BaseViewHolder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.OfferVariabilityHelpDescriptionBinding

data class OfferVariabilityHelpDescriptionItem(
    val description: String,
) : BaseItem<OfferVariabilityHelpDescriptionItem.DescriptionHolder>() {

    override fun getLayoutRes(): Int = R.layout.offer_variability_help_description

    /**
     * Position and payloads are ignored, so every bind sets the whole description again.
     */
    override fun bindViewHolder(adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>, holder: DescriptionHolder, position: Int, payloads: List<Any>) {
        holder.bindDescription(description)
    }

    override fun createViewHolder(view: View, adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>): DescriptionHolder {
        return DescriptionHolder(view, adapter)
    }

    inner class DescriptionHolder(view: View, private val adapter: ItemAdapter<*>) : BaseViewHolder(view, adapter) {
        /**
         * The view binding is made once per holder and reused on every later bind of a recycled
         * row.
         */
        private val binding = OfferVariabilityHelpDescriptionBinding.bind(view)

        fun bindDescription(description: String) {
            binding.descriptionView.setContent(description)
        }
    }

}
