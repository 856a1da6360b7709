/*
 * Extends a tree view with rendering a list of tree items for one vehicle option type.
 */
package vehicle7

import app.tree.TreeItem
import app.tree.TreeView
import vehicle.registration.VehicleOptionType

interface VehicleItemsRenderer: TreeView {
    fun renderItems(items: List<TreeItem<*>>, vehicleComponent: VehicleOptionType)
}
