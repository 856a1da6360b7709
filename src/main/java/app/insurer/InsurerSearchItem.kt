/*
 * Insurer search result fitted into the tree interface: its id is the search label and it is its
 * own parent.
 */
package app.insurer

import app.tree.TreeItem

data class InsurerSearchItem(
    val name: String,
    private val searchLabel: String
) : TreeItem<InsurerSearchItem> {

    override val id: String
        get() = searchLabel

    override val parent: InsurerSearchItem get() = this

    override fun toString(): String = "SInsurerDataResult(name=$name, searchLabel=$searchLabel)"
}
