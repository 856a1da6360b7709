/*
 * Shows one editable offer variability as an on/off switch row. Each bind passes the variability
 * and the isOn state to the switch view and then sets its listener, so the state always comes from
 * the item and not from whatever the recycled view showed before.
 */
package priviza

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem as BaseItem
import eu.davidea.flexibleadapter.items.IFlexible as ListItem
import eu.davidea.flexibleadapter.FlexibleAdapter as ItemAdapter
import eu.davidea.viewholders.FlexibleViewHolder as BaseViewHolder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OfferVariabilitySwitchBinding
import fr.melrovik.app.R
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityEdit.view.components.OfferVariabilitySwitchView
import offer.variability.OfferVariabilityEditable

/**
 * Equality covers the variability, isOn and the listener, so flipping isOn produces an item that
 * differs from the previous one.
 */
internal data class OfferVariabilitySwitchItem(
    private val variability: OfferVariabilityEditable,
    private val isOn: Boolean,
    private val listener: OfferVariabilitySwitchView.Listener?
): BaseItem<OfferVariabilitySwitchItem.SwitchViewHolder>() {
    override fun getLayoutRes(): Int = R.layout.offer_variability_switch
    override fun createViewHolder(view: View, adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>): SwitchViewHolder =
        SwitchViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>,
        holder: SwitchViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.bind(variability, isOn, listener)
    }

    inner class SwitchViewHolder(view: View, private val adapter: ItemAdapter<*>): BaseViewHolder(
        view,
        adapter
    ) {
        private val binding = OfferVariabilitySwitchBinding.bind(view)

        fun bind(variability: OfferVariabilityEditable, isOn: Boolean, listener: OfferVariabilitySwitchView.Listener?) {
            binding.switchView.bindVariability(variability = variability, isOn = isOn)
            // This is overwritten on each bind so that a recycled holder never keeps the listener
            // of the item it showed before; a null listener clears it.
            binding.switchView.listener = listener
        }

    }
}
