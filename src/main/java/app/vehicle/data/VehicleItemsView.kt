/*
 * Extends TreeView with showing tree items for one vehicle option type.
 */
package app.vehicle.data

import app.tree.TreeItem
import app.tree.TreeView
import vehicle.registration.VehicleOptionType

interface VehicleItemsView : TreeView {
    fun showItems(items: List<TreeItem<*>>, need: VehicleOptionType)
}
