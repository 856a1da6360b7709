/*
 * Turns display items into flexible adapter rows, putting a divider row after each choice row.
 */
package ui.list

import eu.davidea.flexibleadapter.items.IFlexible as ListItem
import android.content.Context
import app.ui.content2.DisplayItem
import choices.ChoiceViewItemDivider
import choices.ChoiceViewItem

internal object ItemFactory {

    fun buildItems(context: Context, items: List<DisplayItem>, listener: ChoiceViewItem.OnChoiceClickListener?): List<ListItem<*>> {
        val listItems = ArrayList<ListItem<*>>()
        // Each input adds two rows, so three items give six rows ending with a divider, and an
        // empty list gives no rows.
        items.forEach {
            listItems.add(ChoiceViewItem(context, it, listener))
            listItems.add(ChoiceViewItemDivider())
        }
        return listItems
    }
}
