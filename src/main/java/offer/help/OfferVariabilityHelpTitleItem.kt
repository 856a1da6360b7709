/*
 * Describes a FlexibleAdapter header row with a single title string. The row is created through
 * createViewHolder and filled by bindViewHolder, which passes the title to TitleHolder.
 */
package offer.help

import eu.davidea.flexibleadapter.FlexibleAdapter as ItemAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem as BaseItem
import eu.davidea.flexibleadapter.items.IFlexible as ListItem
import eu.davidea.viewholders.FlexibleViewHolder as BaseViewHolder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.OfferVariabilityHelpTitleBinding

data class OfferVariabilityHelpTitleItem(
    val title: String,
) : BaseItem<OfferVariabilityHelpTitleItem.TitleHolder>() {

    override fun getLayoutRes(): Int = R.layout.view_offer_variability_help_title

    /**
     * Only the title is set; position and payloads do not change the result.
     */
    override fun bindViewHolder(adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>, holder: TitleHolder, position: Int, payloads: List<Any>) {
        holder.bindTitle(title)
    }

    override fun createViewHolder(view: View, adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>): TitleHolder {
        return TitleHolder(view, adapter)
    }

    inner class TitleHolder(private val view: View, private val adapter: ItemAdapter<*>) : BaseViewHolder(view, adapter) {
        fun bindTitle(title: String) {
            // Unlike the line and description rows, the binding is rebuilt from the stored view on
            // each bindTitle call rather than kept in a field.
            val binding = OfferVariabilityHelpTitleBinding.bind(view)

            binding.titleText.text = title
        }
    }

}
