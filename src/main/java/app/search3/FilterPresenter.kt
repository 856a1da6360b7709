/*
 * Keeps the item list and option type last pushed in by showItems. It answers search by sorting
 * that list with the comparator for the option type and then filtering by id text. Item selection
 * is forwarded to whichever click listener was set last. showItems must run before search, because
 * an unset option type makes search throw.
 */
package app.search3

import app.tree.TreeItem
import app.vehicle.data.VehicleItemsView
import app.vehicle.form2.VehicleComponent
import vehicle.registration.VehicleOptionType

class FilterPresenter : VehicleItemsView {

    private var items = listOf<TreeItem<*>>()
    private var need: VehicleComponent? = null

    private var onItemSelected: ((TreeItem<*>) -> Unit)? = null

    /**
     * Empty text returns the list unchanged. Otherwise it keeps, in order, items whose id
     * contains the text, ignoring case: "ab" matches "xABy".
     */
    private fun filterItems(text: String, items: List<TreeItem<*>>, completion: ((Result<List<TreeItem<*>>>) -> Unit)?) {
        if (text.isEmpty()) {
            completion?.invoke(Result.success(items))
        } else {
            val filteredList = ArrayList<TreeItem<*>>()
            for (item in items) {
                if (item.id.lowercase().contains(text.lowercase())) {
                    filteredList.add(item)
                }
            }
            completion?.invoke(Result.success(filteredList))
        }

    }

    override fun showItems(items: List<TreeItem<*>>, need: VehicleOptionType) {
        this.items = items
        // An option type that is not a VehicleComponent is stored as null.
        this.need = need as? VehicleComponent
    }

    override fun selectItem(item: TreeItem<*>) {
        getItemClickListener()?.invoke(item)
    }

    /**
     * Each comparator casts the items to Month2, Year or Version, so a list holding any other type
     * throws ClassCastException while sorting.
     */
    override fun search(text: String, completion: ((Result<List<TreeItem<*>>>) -> Unit)?) {
        when (need) {
            is VehicleComponent.Month -> filterItems(text, items.sortedWith(ValueComparator()), completion)
            is VehicleComponent.Year  -> filterItems(text, items.sortedWith(ValueDescComparator()), completion)
            is VehicleComponent.Version -> filterItems(text, items.sortedWith(NameComparator()), completion)
            // error throws IllegalStateException with this message.
            null -> error("Need is not defined !")
        }
    }

    override fun setItemClickListener(listener: ((TreeItem<*>) -> Unit)?) {
        onItemSelected = listener
    }

    override fun getItemClickListener() = onItemSelected
}
