/*
 * Shows one guaranty as a list row under its category header. The row has a label, an alternating
 * background and a row of circular segmented buttons. Each offer gets one on or off icon,
 * depending on whether its id is among the guaranty's detail ids. The adapter calls
 * bindViewHolder, which fills the inner holder and keeps a reference to it until unbindViewHolder
 * clears it. setSelectedOfferIndex stores a new index and, while a holder is bound, animates the
 * selection to that offer. Clicking the row reports the guaranty to GuarantyItemListener.
 */
package offerdetail.guaranty

import eu.davidea.flexibleadapter.FlexibleAdapter as ItemAdapter
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.GuarantyRowItemBinding
import app.guarantee.GuarantyModel
import fr.melrovik.patronum.segmented_buttons.SegmentedButtonsView
import eu.davidea.flexibleadapter.items.IFlexible as ListItem
import eu.davidea.flexibleadapter.items.AbstractSectionableItem as SectionViewItem
import eu.davidea.viewholders.FlexibleViewHolder as BaseViewHolder

/**
 * selectedOfferIndex is a var so that the selection can change without building a new item. It
 * also takes part in equals and hashCode.
 */
class OfferDetailBodyGuarantyItem(
    private val context: Context,
    private val section: OfferDetailBodyGuarantySection,
    private val guaranty: GuarantyModel,
    private val offerIds: List<String>,
    private var selectedOfferIndex: Int,
    private val isPeer: Boolean,
    private val listener: GuarantyItemListener?
) : SectionViewItem<OfferDetailBodyGuarantyItem.GuarantyItemViewHolder, OfferDetailBodyGuarantySection>(section) {

    /**
     * Holds the circle shape that bindOffers applies to the segmented buttons of every row.
     */
    object GuarantyItemCompanion {
        private val shape = SegmentedButtonsView.SegmentedButtonsShape.Circle
        fun getShape(): SegmentedButtonsView.SegmentedButtonsShape {
            return shape
        }
    }

    /**
     * Non-null only between bindViewHolder and unbindViewHolder, so selection changes reach only a
     * row that is currently bound.
     */
    private var viewHolder: GuarantyItemViewHolder? = null

    /**
     * The stored index is used on the next bind. If no holder is bound, nothing scrolls now.
     */
    fun setSelectedOfferIndex(selectedOfferIndex: Int) {
        this.selectedOfferIndex = selectedOfferIndex
        viewHolder?.scrollToOffer(selectedOfferIndex, animate = true)
    }

    override fun unbindViewHolder(
        adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>?,
        holder: GuarantyItemViewHolder?,
        position: Int
    ) {
        super.unbindViewHolder(adapter, holder, position)
        // Dropping the holder here keeps a later setSelectedOfferIndex from moving a recycled
        // holder that may already show another item.
        viewHolder = null
    }

    /**
     * Compares every constructor value, including context and listener. Two items for the same
     * guaranty with different selected indexes are therefore unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferDetailBodyGuarantyItem) return false
        if (context != other.context) return false
        if (!section.equals(other.section)) return false
        if (guaranty != other.guaranty) return false
        if (offerIds != other.offerIds) return false
        if (selectedOfferIndex != other.selectedOfferIndex) return false
        if (isPeer != other.isPeer) return false
        if (listener != other.listener) return false
        return true
    }

    /**
     * Combines the same fields as equals, multiplying by 31 at each step, so equal items hash
     * alike. A null listener contributes 0.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + section.hashCode()
        result = 31 * result + guaranty.hashCode()
        result = 31 * result + offerIds.hashCode()
        result = 31 * result + selectedOfferIndex
        result = 31 * result + isPeer.hashCode()
        result = 31 * result + (listener?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OfferDetailBodyGuarantyItem(context=$context, section=$section, guaranty=$guaranty, offerIds=$offerIds, selectedOfferIndex=$selectedOfferIndex, isPeer=$isPeer, listener=$listener)"
    }

    override fun getLayoutRes(): Int {
        return R.layout.guaranty_row_item
    }

    override fun createViewHolder(v: View, adapter: ItemAdapter<ListItem<*>>): GuarantyItemViewHolder {
        return GuarantyItemViewHolder(v, adapter)
    }

    fun getContext(): Context = context
    fun getGuaranty(): GuarantyModel = guaranty
    fun getListener(): GuarantyItemListener? = listener

    override fun bindViewHolder(
        adapter: ItemAdapter<ListItem<*>>,
        holder: GuarantyItemViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // The holder is stored only after it is filled, so setSelectedOfferIndex never scrolls a
        // half-bound row.
        holder.bind(guaranty, offerIds, selectedOfferIndex, isPeer)
        viewHolder = holder
    }

    interface GuarantyItemListener {
        fun onGuarantyClicked(guaranty: GuarantyModel)
    }

    /**
     * An inner class, so that bind can reach the outer item's getListener and getContext.
     */
    inner class GuarantyItemViewHolder(view: View, adapter: ItemAdapter<*>) :
        BaseViewHolder(view, adapter) {
        private val binding = GuarantyRowItemBinding.bind(view)

        private fun bindOffers(
            guaranty: GuarantyModel,
            offerIds: List<String>,
            selectedOfferIndex: Int
        ) {
            //Replace the icons of the segmentedButtonView with one icon per offer
            binding.segmentedButtons.clearItems()
            // One image item per offer, in offerIds order. Example: offers a, b, c with detail ids
            // containing only b give off, on, off.
            val items = mutableListOf<SegmentedButtonsView.SegmentedButtonsItem.ImageItem>()
            for (offerId in offerIds) {
                val isdetailsIds = guaranty.getDetailIds().contains(offerId)
                val (imageResource, imageColor) = if (isdetailsIds) {
                    //We pass ic_offer_detail_bullet_point_on for on/true and  ic_offer_detail_bullet_point_off
                    //for off/false
                    Pair(R.drawable.ic_offer_detail_bullet_point_on, 2131099808)
                } else {
                    Pair(R.drawable.ic_offer_detail_bullet_point_off, 2131100504)
                }
                val imageItem = SegmentedButtonsView.SegmentedButtonsItem.ImageItem(imageResource, imageColor)
                items.add(imageItem)
            }
            binding.segmentedButtons.addItems(items)
            // Applied after the items are added: selection is enabled, the selector colour and
            // circle shape are set, the item and background colours are transparent, and the
            // preferences are assigned back to the view.
            var preferences = binding.segmentedButtons.preferences
            preferences.enable = true
            preferences.selectorColor = R.color.primary_background
            preferences.shape = GuarantyItemCompanion.getShape()
            preferences.itemColor = android.R.color.transparent
            preferences.backGroundColor = android.R.color.transparent
            binding.segmentedButtons.preferences = preferences

            // Force the view not to exceed its parent: the row is as wide as one square per offer
            val divisionLp = binding.buttonRow.layoutParams
            // Example: three offers and a layout height of 40 px give a width of 120 px.
            divisionLp.width = offerIds.size * divisionLp.height
            binding.buttonRow.layoutParams = divisionLp
            // No animation on a fresh bind, unlike setSelectedOfferIndex.
            scrollToOffer(selectedOfferIndex, false)
        }

        fun scrollToOffer(selectedOfferIndex: Int, animate: Boolean) {
            //Function that scroll to selectedOffer
            binding.segmentedButtons.selectItemAt(selectedOfferIndex, animate, null)
        }

        fun bind(
            guaranty: GuarantyModel,
            offerIds: List<String>,
            selectedOfferIndex: Int,
            isPeer: Boolean
        ) {
            //Set listener
            binding.root.setOnClickListener {
                // getListener is read at click time. With no listener, the click does nothing.
                getListener()?.onGuarantyClicked(guaranty)
            }
            //Set text label
            binding.label.text = guaranty.title
            //set container of offer item background
            //We have 2 types of background:
            //bg_offer_detail_body_guaranty_item2 when isPeer
            //bg_offer_detail_body_guaranty_item otherwise
            if(isPeer){
                binding.container.background = ContextCompat.getDrawable(getContext(), R.drawable.bg_offer_detail_body_guaranty_item2)
            } else {
                binding.container.background = ContextCompat.getDrawable(getContext(), R.drawable.bg_offer_detail_body_guaranty_item)
            }
            // Runs last and clears and rebuilds all offer buttons on every bind.
            bindOffers(guaranty, offerIds, selectedOfferIndex)
        }
    }
}
