/*
 * Wraps a make's identifier and display label as a tree item that is its own parent.
 */
package app.quote.car

import app.tree.TreeItem

data class Brand(val identifier: String, val value: String) :
    TreeItem<Brand> {

    override val parent: Brand
        get() {
            return this
        }

    /**
     * The tree id is the label, not the identifier.
     */
    override val id: String
        get() {
            return value
        }

    override fun toString(): String {
        return "CQBrand(identifier=$identifier, value=$value)"
    }
}
