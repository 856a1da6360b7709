package app.tree

interface TreeView {

    var itemClickListener: ((TreeItem<*>) -> Unit)?

    fun selectItem(item: TreeItem<*>) {
        // With no listener set, selecting an item does nothing.
        itemClickListener?.invoke(item)
    }

    /**
     * Success carries the matching items and failure the error, both through completion.
     */
    fun search(text: String, completion: ((Result<List<TreeItem<*>>>) -> Unit)?)

}
