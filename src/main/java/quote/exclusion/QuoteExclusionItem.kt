/*
 * A FlexibleAdapter list item that shows a set of quote exclusion pickers. It supplies the layout,
 * creates a VelveNexHolder for it, and on every bind hands its whole picker list to the layout's
 * pickers component. Equality and hash depend only on the values list, so two items holding equal
 * lists compare as equal.
 */
package quote.exclusion

import eu.davidea.flexibleadapter.FlexibleAdapter as ItemAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.QuoteExclusionPickersBinding
import fr.melrovik.app.R
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem as BaseItem
import eu.davidea.flexibleadapter.items.IFlexible as ListItem
import app.quote.exclusion2.QuoteExclusionPickerInfo
import eu.davidea.viewholders.FlexibleViewHolder as BaseViewHolder

/**
 * ComponentItem displaying the quote exclusion pickers
 */
class QuoteExclusionItem(
  private val values: List<QuoteExclusionPickerInfo>
) : BaseItem<QuoteExclusionItem.VelveNexHolder>() {

  override fun getLayoutRes(): Int = R.layout.quote_exclusion_pickers

  override fun createViewHolder(view: View, adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>): VelveNexHolder =
    VelveNexHolder(view, adapter)

  override fun bindViewHolder(
    adapter: ItemAdapter<ListItem<RecyclerView.ViewHolder>>,
    holder: VelveNexHolder,
    position: Int,
    payloads: List<Any>
  ) {
    // Position and payloads are ignored, so every bind pushes the full list again.
    holder.bindValues(values)
  }

  override fun toString(): String = "QuoteExclusionPickersComponentItem(values=$values)"

  /**
   * Matches hashCode: both use only values, so equal items always share a hash.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is QuoteExclusionItem) return false

    if (values != other.values) return false

    return true
  }

  override fun hashCode(): Int {
    return values.hashCode()
  }

  /**
   * The binding is created once per holder from the view it was built with.
   */
  inner class VelveNexHolder(view: View, private val adapter: ItemAdapter<*>) : BaseViewHolder(view, adapter) {
    private val binding: QuoteExclusionPickersBinding = QuoteExclusionPickersBinding.bind(view)

    fun bindValues(values: List<QuoteExclusionPickerInfo>) {
      binding.pickersComponent.bind(values)
    }
  }
}
