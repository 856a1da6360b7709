/*
 * Contract for exclusion search. search takes an optional query with a tree view and a search
 * context. selectExclusion suspends and receives a completion callback.
 */
package app.search4

import app.exclusion4.Exclusion
import app.location.LocationViewModel
import app.subscription.search2.SearchViewContext
import app.tree.TreeView

interface ExclusionSearchHandler {
    fun search(data: String?, searchRepository: TreeView, searchViewContext: SearchViewContext)
    suspend fun selectExclusion(exclusion: Exclusion?, from: LocationViewModel, completion: () -> Unit)
}
