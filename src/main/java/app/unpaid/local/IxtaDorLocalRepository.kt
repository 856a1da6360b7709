/*
 * Serves unpaid bill items by delegating straight to the local items source.
 */
package app.unpaid.local

import child.ChildData
import items.ItemsSource

class IxtaDorLocalRepository(private val local: ItemsSource) : UnpaidBillsSource {
    override fun getItems(): List<ChildData> {
        return local.getItems()
    }
}
