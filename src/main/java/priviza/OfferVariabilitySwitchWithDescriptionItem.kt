/*
 * Shows one editable offer variability as a switch row with a description, built from its own
 * layout and binding. The item carries the variability, the isOn state and a listener. On each
 * bind the holder forwards the variability and the state to the switch view and then replaces its
 * listener. It follows the same shape as the plain switch item but uses the description view's
 * listener type.
 */
package priviza

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem as BaseItem
import eu.davidea.flexibleadapter.items.IFlexible as ListItem
import eu.davidea.flexibleadapter.FlexibleAdapter as ItemAdapter
import eu.davidea.viewholders.FlexibleViewHolder as BaseViewHolder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OfferVariabilitySwitchWithDescriptionBinding
import fr.melrovik.app.R
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityEdit.view.components.OfferVariabilitySwitchWithDescriptionView
import offer.variability.OfferVariabilityEditable

/**
 * Data-class equality over all three fields decides whether two items match, so a changed isOn or
 * listener makes a different item.
 */
internal data class OfferVariabilitySwitchWithDescriptionItem(
    private val variability: OfferVariabilityEditable,
    private val isOn: Boolean,
    private val listener: OfferVariabilitySwitchWithDescriptionView.Listener?
): BaseItem<OfferVariabilitySwitchWithDescriptionItem.SwitchWithDescriptionViewHolder>() {
    override fun getLayoutRes(): Int = R.layout.offer_variability_switch_with_description
    override fun createViewHolder(view: View, adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>): SwitchWithDescriptionViewHolder =
        SwitchWithDescriptionViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>,
        holder: SwitchWithDescriptionViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.bind(variability, isOn, listener)
    }

    inner class SwitchWithDescriptionViewHolder(view: View, private val adapter: ItemAdapter<*>): BaseViewHolder(
        view,
        adapter
    ) {
        private val binding = OfferVariabilitySwitchWithDescriptionBinding.bind(view)

        fun bind(variability: OfferVariabilityEditable, isOn: Boolean, listener: OfferVariabilitySwitchWithDescriptionView.Listener?) {
            binding.switchView.bindVariability(variability = variability, isOn = isOn)
            // This is set on every bind because the holder may be reused for another item; a null
            // listener removes the earlier one.
            binding.switchView.listener = listener
        }

    }
}
