/*
 * Defines what a quote-flow view model offers its host: settable callbacks for step, result,
 * progress, back, cancel and completion events, step counters, and operations to rebuild
 * fragments, complete or cancel. Both SearchNavigator overrides only forward to that interface's
 * default implementations.
 */
package quote.accompanied

import androidx.fragment.app.Fragment
import app.common.viewmodel.LifecycleAwareBase
import app.tracking2.TrackerView
import app.tree.TreeView
import fr.melrovik.patronum.edit_text.PatronumEditText
import search2.SearchNavigator

abstract class BaseQuoteViewModel : LifecycleAwareBase(), SearchNavigator {
    abstract var completionCallback: (() -> Unit)?
    abstract var stepCallback: ((Fragment) -> Unit)?
    abstract var cancelCallback: (() -> Unit)?
    abstract var backCallback: (() -> Unit)?
    abstract var progressCallback: ((Int, Int) -> Unit)?
    abstract var resultCallback: ((Fragment) -> Unit)?
    abstract val currentStep: Int
    abstract val totalSteps: Int
    abstract val stepInfo: TrackerView?

    abstract suspend fun restoreAllFragments(): List<Fragment>
    abstract fun complete()
    abstract fun onCancel()

    override fun bindSearch(query: String?, treeView: TreeView, editText: PatronumEditText) {
        super<SearchNavigator>.bindSearch(query, treeView, editText)
    }

    override suspend fun awaitCompletion(onComplete: () -> Unit) = super<SearchNavigator>.awaitCompletion(onComplete)
}
