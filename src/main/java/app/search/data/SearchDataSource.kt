/*
 * Contract for a search source: a plain search over a tree view, and a suspending remote request
 * reporting through callbacks.
 */
package app.search.data

import app.subscription.search2.SearchViewContext
import app.tree.TreeView

interface SearchDataSource {

    fun search(data: String, searchRepo: TreeView, searchViewContext: SearchViewContext)

    suspend fun requestRemote(
        remoteResult: (Result<Unit>) -> Unit,
        completion: () -> Unit
    )

}
