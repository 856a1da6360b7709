/*
 * An abstract form screen that adds callback setters, progress display and a suspending item load
 * to the lifecycle-aware base and search navigation. Owners register handlers through the setOn
 * methods, and the form then reports events through them. index and count expose a position and a
 * size, and filter is an optional tracking view.
 */
package app.offer.view

import androidx.fragment.app.Fragment
import app.common.viewmodel.LifecycleAwareBase
import app.subscription.search2.SearchViewContext
import app.tracking2.TrackerView
import app.tree.TreeView
import fr.melrovik.patronum.edit_text.PatronumEditText
import kotlin.Function3 as Lambda3
import search2.SearchNavigator

abstract class FormView : LifecycleAwareBase(), SearchNavigator {
  abstract val index: Int

  abstract val count: Int

  abstract val filter: TrackerView?

  abstract fun setOnClose(onClose: Function0<Unit>)

  abstract fun setOnRefresh(onRefresh: Function0<Unit>)

  abstract fun setOnTextChanged(onTextChanged: Lambda3<String?, TreeView, SearchViewContext, Unit>)

  abstract fun setOnEditTextChanged(onEditTextChanged: Lambda3<String?, TreeView, PatronumEditText, Unit>)

  abstract fun setOnResult(onResult: Function1<Fragment, Unit>)

  abstract fun setOnItemSelected(onItemSelected: Function1<Fragment, Unit>)

  abstract fun setOnItemClick(onItemClick: Function1<Fragment, Unit>)

  abstract fun setOnRetry(onRetry: Function0<Unit>)

  abstract fun setOnRangeChanged(onRangeChanged: Function2<Int, Int, Unit>)

  abstract fun showProgress()

  abstract fun hideProgress()

  /**
   * This suspends, so it must be called from a coroutine, and it returns the form's items as
   * fragments.
   */
  abstract suspend fun loadItems(): List<Fragment>
}
