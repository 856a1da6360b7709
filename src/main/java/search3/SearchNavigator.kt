/*
 * Declares the navigation calls a search screen needs: reset, start a search, close.
 */
package search3

import app.subscription.search2.SearchViewContext
import app.tree.TreeView

interface SearchNavigator {
    fun reset()
    fun startSearch(
        data: String,
        searchRepo: TreeView,
        searchViewContext: SearchViewContext
    )
    fun close()
}
