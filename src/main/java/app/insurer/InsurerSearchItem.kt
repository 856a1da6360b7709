package app.insurer

import app.tree.TreeItem

data class InsurerSearchItem(
    val name: String,
    private val searchLabel: String
) : TreeItem<InsurerSearchItem> {

    /**
     * The tree id is the search label, not the display name.
     */
    override val id3: String
        get() = searchLabel

    /**
     * Each item reports itself as its own parent.
     */
    override fun getParent(): InsurerSearchItem = this

    override fun toString(): String = "SInsurerDataResult(name=$name, searchLabel=$searchLabel)"
}
