/*
 * A FlexibleAdapter list item that shows one citation string. The adapter inflates
 * quote_exclusion_citation and gets a ViewHolder from createViewHolder. bindViewHolder then pushes
 * the string into the citation component. Being a data class, two items with the same string
 * compare equal.
 */
package app.quote.exclusion3

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import app.R
import app.databinding.QuoteExclusionCitationBinding
import android.view.View
import androidx.recyclerview.widget.RecyclerView

data class QuoteExclusionCitationComponentItem(private val value: String) :
    AbstractFlexibleItem<QuoteExclusionCitationComponentItem.ViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.quote_exclusion_citation

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so every bind, partial or not, rebinds the full value.
        holder.bindValue(value = value)
    }

    inner class ViewHolder(view: View, private val adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(view, adapter) {
        /**
         * The binding is created once per holder and reused across binds when the view is
         * recycled.
         */
        private val binding = QuoteExclusionCitationBinding.bind(view)

        fun bindValue(value: String) {
            binding.citationComponent.bind(
                value,
            )
        }
    }
}
