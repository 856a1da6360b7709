package items

import child.ChildData

// Data source for items feature
interface ItemsSource {
    /**
     * Supplies the ChildData entries listed by the items feature.
     */
    fun getItems(): List<ChildData>
}
