/*
 * Shows one editable offer variability as a row of segmented buttons. The item stores the
 * formatted values, the selected index and the listener. Each bind turns the values into text
 * buttons, hands them to the segmented view together with the variability and the index, and then
 * sets the listener.
 */
package priviza

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem as BaseItem
import eu.davidea.flexibleadapter.items.IFlexible as ListItem
import eu.davidea.flexibleadapter.FlexibleAdapter as ItemAdapter
import eu.davidea.viewholders.FlexibleViewHolder as BaseViewHolder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OfferVariabilitySegmentedBinding
import fr.melrovik.app.R
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityEdit.view.components.OfferVariabilitySegmentedView
import fr.melrovik.patronum.segmented_buttons.SegmentedButtonsView
import offer.variability.OfferVariabilityEditable

/**
 * Data-class equality compares all four fields, the listener included, so an item with new values
 * or a new listener is not equal to the old one.
 */
internal data class OfferVariabilitySegmentedItem(
    private val variability: OfferVariabilityEditable,
    private val formattedValues: List<String>,
    private val selectedIndex: Int,
    private val listener: OfferVariabilitySegmentedView.Listener?
): BaseItem<OfferVariabilitySegmentedItem.SegmentedViewHolder>() {
    override fun getLayoutRes(): Int = R.layout.offer_variability_segmented
    override fun createViewHolder(view: View, adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>): SegmentedViewHolder =
        SegmentedViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>,
        holder: SegmentedViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.bind(variability, formattedValues, selectedIndex, listener)
    }

    inner class SegmentedViewHolder(private val view: View, private val adapter: ItemAdapter<*>): BaseViewHolder(
        view,
        adapter
    ) {
        private val binding = OfferVariabilitySegmentedBinding.bind(view)

        /**
         * Each string becomes a TextItem that carries the same value in both arguments, and list
         * order is kept; for example, ["S", "M", "L"] gives three items, so selectedIndex 1 lines
         * up with "M".
         */
        private fun toSegmentedButtons(viewData: List<String>): List<SegmentedButtonsView.SegmentedButtonsItem.TextItem> =
            viewData.map { SegmentedButtonsView.SegmentedButtonsItem.TextItem(it, it) }

        fun bind(variability: OfferVariabilityEditable, formattedValues: List<String>, selectedIndex: Int, listener: OfferVariabilitySegmentedView.Listener?) {
            binding.segmentedView.bindVariability(variability = variability, items = this.toSegmentedButtons(formattedValues), selectedIndex = selectedIndex)
            // This is assigned on every bind because holders are recycled; a null listener clears
            // the one left by a previous item.
            binding.segmentedView.listener = listener
        }

    }
}
