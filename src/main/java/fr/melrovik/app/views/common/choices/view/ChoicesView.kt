/*
 * Shows a list of DisplayItem choices in a RecyclerView and passes a tapped choice to one
 * listener. setChoices keeps the listener, builds list items through ItemFactory with this view as
 * their click callback, and swaps them into the adapter; item clicks return through onChoiceClick.
 * initViews must run before setChoices, because the adapter is lateinit.
 */
package fr.melrovik.app.views.common.choices.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import eu.davidea.flexibleadapter.FlexibleAdapter as ItemAdapter
import choices.ChoiceViewItem
import app.ui.content2.DisplayItem
import app.databinding.AbstractRecyclerViewBinding
import ui.list.ItemFactory
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout
import eu.davidea.flexibleadapter.items.IFlexible as ListItem

class ChoicesView(context: Context, attrs: AttributeSet) : BindingLinearLayout<AbstractRecyclerViewBinding>(context, attrs), ChoiceViewItem.OnChoiceClickListener {
    private object ChoicesConstants {
        private val LAYOUT_ID get() = R.layout.view_choices

        val layoutId get() = LAYOUT_ID
    }

    override fun getLayoutResId(): Int = ChoicesConstants.layoutId

    private lateinit var adapter: ItemAdapter<ListItem<*>>

    private var listener: ChoiceSelectionListener? = null

    override fun initViews() {
        // The adapter starts with a null item list; the items come later through updateDataSet.
        adapter = ItemAdapter(null)
        layout.recyclerView.layoutManager = LinearLayoutManager(context)
        layout.recyclerView.adapter = adapter
        // Nested scrolling is off, so the list does not pass its scroll gestures on to a scrolling
        // parent.
        layout.recyclerView.isNestedScrollingEnabled = false
    }

//region ChoiceViewItem.OnChoiceClickListener

    override fun onChoiceClick(choice: DisplayItem) {
        listener?.onChoiceSelected(choice)
    }

//endregion

    fun setChoices(choices: List<DisplayItem>, listener: ChoiceSelectionListener?) {
        // Each call replaces the listener; passing null stops click forwarding for later taps.
        this.listener = listener

        val items = ItemFactory.buildItems(context, choices, this)
        // The whole data set is replaced, not merged with the earlier choices.
        adapter.updateDataSet(items)
    }

    fun interface ChoiceSelectionListener {
        fun onChoiceSelected(choice: DisplayItem)
    }
}
