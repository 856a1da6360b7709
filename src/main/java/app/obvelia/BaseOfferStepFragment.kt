/*
 * Declares the abstract contract for an offer step screen. It extends LifecycleAwareBase and
 * SearchNavigator, receives its event handlers through the setOn… callback setters, and exposes
 * validation, submission, keyboard, refresh and step-position queries.
 */
package app.obvelia

import androidx.fragment.app.Fragment
import app.common.viewmodel.LifecycleAwareBase
import app.subscription.search2.SearchViewContext
import app.tracking2.TrackerView
import app.tree.TreeView
import fr.melrovik.patronum.edit_text.PatronumEditText
import search2.SearchNavigator

abstract class BaseOfferStepFragment : LifecycleAwareBase(), SearchNavigator {

    abstract fun setOnClose(onClose: () -> Unit)

    abstract fun setOnFieldUpdate(onFieldUpdate: (String, TreeView, SearchViewContext) -> Unit)

    abstract fun setOnFragmentChanged(onFragmentChanged: (Fragment) -> Unit)
    abstract fun setOnFragmentsLoaded(onFragmentsLoaded: (Fragment) -> Unit)

    abstract fun setOnBack(onBack: () -> Unit)

    abstract fun isValid(): Boolean

    abstract fun submit()

    /**
     * This is a suspend function, so callers must invoke it from a coroutine.
     */
    abstract suspend fun getFragments(): List<Fragment>

    abstract fun setOnDateChanged(onDateChanged: (Int, Int, Boolean) -> Unit)

    abstract fun setOnTextChanged(onTextChanged: (String, TreeView, PatronumEditText) -> Unit)

    abstract fun hideKeyboard()

    abstract fun refresh()

    abstract fun getStepCount(): Int
    /**
     * Together with getStepCount, this gives the step's position within the sequence.
     */
    abstract fun getCurrentIndex(): Int

    abstract fun setOnFinish(onFinish: () -> Unit)

    /**
     * The result is nullable, so callers must handle a step that has no TrackerView.
     */
    abstract fun getNavigator(): TrackerView?

    abstract fun setOnViewCreated(onViewCreated: (Fragment) -> Unit)
}
