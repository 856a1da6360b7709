/*
 * Extends the search navigator with a call that opens search from a string, a tree view and a
 * search context.
 */
package app.obvelia.location

import app.subscription.search2.SearchViewContext
import search2.SearchNavigator
import app.tree.TreeView

interface HQLocationNavigation : SearchNavigator {
    fun showSearch(
        data: String,
        searchRepo: TreeView,
        searchViewContext: SearchViewContext
    )
}
