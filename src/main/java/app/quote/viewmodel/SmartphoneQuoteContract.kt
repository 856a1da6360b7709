/*
 * Declares what a step-by-step quote screen can do on top of search navigation. It registers
 * callbacks for fragment, progress, error, back and completion events, handles back and close, and
 * exposes step counts, fragments and the current tracker view.
 */
package app.quote.viewmodel

import androidx.fragment.app.Fragment
import app.tracking2.TrackerView
import app.tree.TreeView
import fr.melrovik.patronum.edit_text.PatronumEditText
import search2.SearchNavigator

public interface SmartphoneQuoteContract : SearchNavigator {
  public fun setOnStepBack(onStepBack: () -> Unit)

  public fun setOnInputCommitted(onInputCommitted: (String, TreeView, PatronumEditText) -> Unit)

  public fun setOnFragmentShown(onFragmentShown: (Fragment) -> Unit)

  public fun setOnFragmentReady(callback: (Fragment) -> Unit)

  public fun setOnCompleted(onCompleted: () -> Unit)

  public fun onBackPressed()

  public fun close()

  public fun getCurrent(): Int

  public fun getTotal(): Int

  public fun setOnError(onError: () -> Unit)

  public fun getControllers(): List<Fragment>

  /**
   * The view model shown here calls this listener with getTotal() first, then getCurrent().
   */
  public fun setOnProgressChanged(progressListener: (Int, Int) -> Unit)

  public fun getCurrentNavigation(): TrackerView?

  public fun setOnFragmentChanged(onFragmentChanged: (Fragment) -> Unit)
}
