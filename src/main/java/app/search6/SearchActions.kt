/*
 * Submits a search against a TreeView and suspends to load results, reporting success or failure
 * through onResult.
 */
package app.search6

import app.subscription.search2.SearchViewContext
import app.tree.TreeView

interface SearchActions {
    fun submitSearch(
        data: String,
        searchRepo: TreeView,
        searchViewContext: SearchViewContext
    )
    suspend fun loadResults(
        onResult: (Result<Unit>) -> Unit
    )
}
