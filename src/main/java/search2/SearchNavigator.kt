/*
 * Navigation contract for a step: implementations supply onFinished and the full requestNext,
 * while the shorter overloads forward to it with no local exclusion and a no-op result callback.
 */
package search2

import app.exclusion4.ExclusionHolder
import app.tree.TreeView
import fr.melrovik.patronum.edit_text.PatronumEditText

interface SearchNavigator {
    // Does nothing unless an implementation overrides it.
    fun bindSearch(data: String?, searchRepository: TreeView, view: PatronumEditText) {
    }

    suspend fun requestNext(
        localExclusion: ExclusionHolder? = null,
        remoteResult: (Result<ExclusionHolder?>) -> Unit = {},
        completion: () -> Unit
    )

    fun onFinished()

    suspend fun requestNext(completion: () -> Unit = {}) {
        requestNext(null, {}, completion)
    }

    suspend fun awaitCompletion(onComplete: () -> Unit) = requestNext(completion = onComplete)
}
