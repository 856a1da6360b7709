/*
 * Actions for submitting a search query and asynchronously loading results, reported through a
 * Result callback.
 */
package app.search.contract

import app.subscription.search2.SearchViewContext
import app.tree.TreeView

interface SearchActions {
    fun submitSearch(data: String, searchRepo: TreeView, searchViewContext: SearchViewContext)
    suspend fun loadResults(onResult: (Result<Unit>) -> Unit)
}
