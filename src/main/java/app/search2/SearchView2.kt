package app.search2

import app.subscription.search2.SearchViewContext
import app.tree.TreeView

/**
 * Contract for a view that can close or run a search.
 */
interface SearchView2 {
    fun close()
    fun search(data: String, searchRepo: TreeView, searchViewContext: SearchViewContext)
}
