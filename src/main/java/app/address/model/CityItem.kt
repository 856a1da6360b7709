package app.address.model

import app.tree.TreeItem

/**
 * A city that the address search found: the list shows its name, and picking it fills an
 * address's city and postal code. Cities stand at the top of the tree.
 */
data class CityItem(
    override val id: String,
    val name: String,
    val postalCode: String?,
) : TreeItem<CityItem?> {
    override val title: String get() = name
    override val parent: CityItem? get() = null
}
