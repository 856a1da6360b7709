package items

import child.ChildData
import insurance.children.InsuranceStorage

// Repository for items data
// Returns copies of the items held in storage
class ItemsRepository(
    private val storage: InsuranceStorage
) : ItemsSource {

    /**
     * map returns a new list, so the storage's own list is never handed out.
     */
    override fun getItems(): List<ChildData> =
        storage.children.map { it.copy() }
}
