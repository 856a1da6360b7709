/*
 * Suspending contract that applies a possibly null exclusion for a view model, then signals the
 * end through a completion callback.
 */
package offer.exclusion

import app.exclusion4.ExclusionHolder
import search2.SearchNavigator
import seniority.viewmodel.RenvoNixViewModelBase

interface ExclusionHandler : SearchNavigator {
    suspend fun applyExclusion(exclusion: ExclusionHolder?, from: RenvoNixViewModelBase, completion: () -> Unit)
}
