/*
 * Contract for a tree list: selectItem forwards an item to the current click listener (doing
 * nothing when none is set), and search reports matching items asynchronously through a Result
 * callback.
 */
package app.tree

interface TreeView {

    fun setItemClickListener(listener: ((TreeItem<*>) -> Unit)?)

    fun getItemClickListener(): ((TreeItem<*>) -> Unit)?

    fun selectItem(item: TreeItem<*>) {
        getItemClickListener()?.invoke(item)
    }

    fun search(text: String, completion: ((Result<List<TreeItem<*>>>) -> Unit)?)

}
