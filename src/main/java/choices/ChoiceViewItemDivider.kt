/*
 * A separator row for FlexibleAdapter lists that inflates R.layout.divider and binds nothing,
 * because it carries no data.
 */
package choices

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.R
import java.util.UUID

/**
 * The id defaults to a random UUID, so two dividers built without an argument never compare equal
 * under data-class equality and can sit in one list as distinct items.
 */
data class ChoiceViewItemDivider(
    private val id: String =
        UUID.randomUUID().toString(),
) : AbstractFlexibleItem<ChoiceViewItemDivider.DividerViewHolder>() {

    override fun getLayoutRes(): Int {
        return R.layout.divider
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): DividerViewHolder {
        return DividerViewHolder(view, adapter)
    }

    /**
     * Left empty, since the divider layout has nothing to fill.
     */
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: DividerViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
    }

    inner class DividerViewHolder(
        private val view: View, private val adapter: FlexibleAdapter<*>,
    ) : FlexibleViewHolder(view, adapter)
}
