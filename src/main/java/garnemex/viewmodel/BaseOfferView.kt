/*
 * Abstract contract for an offer search view, built on a lifecycle-aware base and a search
 * navigator. Callers register callbacks for dismissal, back, clearing, item selection, text
 * changes, size changes and fragment lifecycle events, then query length limits, tracking state
 * and fragments, or drive keyboard and focus. No shared state or call order is fixed at this
 * level.
 */
package garnemex.viewmodel

import androidx.fragment.app.Fragment
import app.common.viewmodel.LifecycleAwareBase
import app.subscription.search2.SearchViewContext
import app.tracking2.TrackerView
import app.tree.TreeView
import kotlin.Function3 as TriFunction
import fr.melrovik.patronum.edit_text.PatronumEditText
import search2.SearchNavigator

abstract class BaseOfferView : LifecycleAwareBase(), SearchNavigator {

    abstract fun setOnDismiss(callback: () -> Unit)
    abstract fun setOnItemSelected(callback: TriFunction<String?, TreeView, SearchViewContext, Unit>)
    abstract fun setOnFragmentCreated(callback: (p: Fragment) -> Unit)
    abstract fun setOnFragmentResumed(callback: (p: Fragment) -> Unit)
    abstract fun setOnBack(callback: () -> Unit)
    /**
     * Suspending, so callers must invoke it from a coroutine or another suspend function.
     */
    abstract suspend fun getFragments(): List<Fragment>
    abstract fun setOnTextChanged(callback: TriFunction<String?, TreeView, PatronumEditText, Unit>)
    abstract fun hideKeyboard()
    abstract fun requestFocus()
    abstract fun getMaxLength(): Int
    abstract fun getMinLength(): Int
    abstract fun setOnClear(callback: () -> Unit)
    /**
     * The callback receives the previous size first, then the new one.
     */
    abstract fun setOnSizeChanged(callback: (prev: Int, new: Int) -> Unit)
    abstract fun getState(): TrackerView?
    abstract fun setOnFragmentPaused(callback: (p: Fragment) -> Unit)
}
