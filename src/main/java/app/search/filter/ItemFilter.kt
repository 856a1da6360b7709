/*
 * Holds the items last shown for one vehicle component and filters them by text on request.
 * showItems must run before search, because search branches on the stored component and raises an
 * error while none is set. Each component chooses its own sort order, then filterItems matches the
 * query against item ids and hands the result to the completion callback. Selecting an item only
 * forwards it to the registered click listener.
 */
package app.search.filter

import app.garnemex.vehicle.MQEngineDisplacement as EngineDisplacement
import app.garnemex.vehicle.MQModel as Model
import app.quote.car.Month2
import app.garnemex.vehicle.MQPower as Power
import app.garnemex.vehicle.Year
import app.tree.TreeItem
import app.vehicle.data.VehicleItemsView
import app.vehicle.form.VehicleComponent
import vehicle.registration.VehicleOptionType

class ItemFilter : VehicleItemsView {

    private var items: List<TreeItem<*>> = listOf()
    private var selectionListener : ((TreeItem<*>) -> Unit)? = null
    private var need : VehicleComponent? = null

    override fun showItems(items: List<TreeItem<*>>, need: VehicleOptionType) {
        this.items = items
        // A need that is not a VehicleComponent is stored as null, so a later search fails just as
        // if showItems had never been called.
        this.need = need as? VehicleComponent
    }

    /**
     * When no listener has been set, selecting an item does nothing.
     */
    override fun selectItem(item: TreeItem<*>) {
        getItemClickListener()?.invoke(item)
    }

    override fun setItemClickListener(itemClickListener: ((TreeItem<*>) -> Unit)?) {
        this.selectionListener = itemClickListener
    }

    override fun getItemClickListener(): ((TreeItem<*>) -> Unit)? {
        return selectionListener
    }

    override fun search(text: String, completion: ((Result<List<TreeItem<*>>>) -> Unit)?) {
        // Models and months sort ascending by value. Displacement, power and year sort descending,
        // so their largest values come first in the list that is filtered.
        when(need) {
            is VehicleComponent.Model -> filterItems(
                text = text,
                (items as? List<Model>)?.sortedBy { it.value } ?: arrayListOf(),
                completion = completion
            )
            is VehicleComponent.EngineDisplacement -> filterItems(
                text = text,
                (items as? List<EngineDisplacement>)?.sortedByDescending { it.value } ?: arrayListOf(),
                completion = completion
            )
            is VehicleComponent.Power -> filterItems(
                text = text,
                (items as? List<Power>)?.sortedByDescending { it.value } ?: arrayListOf(),
                completion = completion
            )
            is VehicleComponent.Year -> filterItems(
                text = text,
                (items as? List<Year>)?.sortedByDescending { it.value } ?: arrayListOf(),
                completion = completion
            )
            is VehicleComponent.Month -> filterItems(
                text = text,
                (items as? List<Month2>)?.sortedBy { it.value } ?: arrayListOf(),
                completion = completion
            )
            // Reached before any showItems call, or after one whose need was not a
            // VehicleComponent; this throws instead of calling completion.
            null ->
                error("Need is not defined !")
        }
    }

    private fun filterItems(
        text: String,
        items: List<TreeItem<*>>,
        completion: ((Result<List<TreeItem<*>>>) -> Unit)?
    ) {
        // An empty query returns the whole sorted list. Otherwise the match is a case-insensitive
        // substring test on id, so "cl" matches "CLS".
        if (text.isEmpty()) {
            completion?.invoke(Result.success(items))
        } else {
            val itemsFiltered = items.filter {
                it.id.lowercase().contains(text.lowercase())
            }
            completion?.invoke(Result.success(itemsFiltered))
        }
    }

}
