/*
 * Shows one DisplayItem as a FlexibleAdapter row and passes its selections on. The adapter
 * inflates R.layout.choice, builds a ChoiceViewHolder and calls bindViewHolder, which hands this
 * item's DisplayItem to the holder. The holder binds it into its ChoiceView and sends each
 * selection to the optional OnChoiceClickListener.
 */
package choices

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.ChoiceBinding
import app.ui.content2.DisplayItem
import fr.melrovik.app.views.common.choices.view.ChoiceView

/**
 * As a data class, its equality and hashCode come from context, item and listener together.
 */
data class ChoiceViewItem(
    private val context: Context,
    private val item: DisplayItem,
    val listener: OnChoiceClickListener?,
) : AbstractFlexibleItem<ChoiceViewItem.ChoiceViewHolder>() {

    override fun getLayoutRes(): Int {
        return R.layout.choice
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): ChoiceViewHolder {
        return ChoiceViewHolder(view, adapter)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: ChoiceViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    inner class ChoiceViewHolder(
        view: View,
        private val adapter: FlexibleAdapter<*>,
    ) : FlexibleViewHolder(view, adapter) {

        private val binding = ChoiceBinding.bind(view)

        fun bind(item: DisplayItem) {

            binding.choiceAlias.bind(item)

            val clickListener = object : ChoiceView.ChoiceClickListener {
                override fun onChoiceSelected(choice: DisplayItem) {
                    // When no listener was given, the selection is ignored.
                    listener?.onChoiceClick(choice)
                }
            }

            binding.choiceAlias.listener = clickListener
        }
    }

    /**
     * Receives the DisplayItem that a row's ChoiceView reports as selected.
     */
    interface OnChoiceClickListener {
        fun onChoiceClick(choice: DisplayItem)
    }
}
