/*
 * Header item for one guaranty category. It shows an optional title in a spaced label and hides
 * the label when there is no title. Two headers are equal when their titles match.
 */
package offerdetail.guaranty

import eu.davidea.flexibleadapter.FlexibleAdapter as ItemAdapter
import android.view.View
import app.R
import app.databinding.SpacedLabelBinding
import eu.davidea.flexibleadapter.items.IFlexible as ListItem
import eu.davidea.flexibleadapter.items.AbstractHeaderItem as SectionHeaderViewItem
import eu.davidea.viewholders.FlexibleViewHolder as BaseViewHolder

class OfferDetailBodyGuarantySection(private val title: String?) :
    SectionHeaderViewItem<OfferDetailBodyGuarantySection.GuarantySectionViewHolder>() {
    /**
     * Only the title counts, so categories with the same title, or both untitled, produce equal
     * headers. hashCode matches this, with 0 for a null title.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferDetailBodyGuarantySection) return false
        return title == other.title
    }

    override fun hashCode(): Int {
        return title?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "OfferDetailBodyGuarantySection(title=$title)"
    }

    override fun getLayoutRes(): Int {
        return R.layout.spaced_label
    }

    override fun bindViewHolder(
        adapter: ItemAdapter<ListItem<*>>,
        holder: GuarantySectionViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        holder.bindTitle(title)
    }

    override fun createViewHolder(v: View, adapter: ItemAdapter<ListItem<*>>): GuarantySectionViewHolder {
        return GuarantySectionViewHolder(v, adapter)
    }

    inner class GuarantySectionViewHolder(view: View, private val adapter: ItemAdapter<*>) :
        BaseViewHolder(view, adapter, true) {
        private val binding = SpacedLabelBinding.bind(view)

        fun bindTitle(title: String?) {
            // GONE removes the label's space as well. VISIBLE is set explicitly because a reused
            // holder may still be hidden from an untitled header.
            if (title == null) {
                binding.label.visibility = View.GONE
            } else {
                binding.label.visibility = View.VISIBLE
                binding.label.text = title
            }
        }
    }
}
