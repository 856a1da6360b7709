package app.garnemex.vehicle

import app.tree.TreeItem

/**
 * This data class defines a brand.
 * @param identifier String (MQ id for the brand)
 * @param value Displayed name
 */
data class MQBrand(
    val identifier: String,
    val value: String
) : TreeItem<MQBrand> {
    /**
     * The tree id is the displayed name, not identifier.
     */
    override val id: String
        get() = value
    override val parent: MQBrand
        get() = this
}
