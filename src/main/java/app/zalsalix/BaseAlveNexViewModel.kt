/*
 * Declares the contract a flow view model exposes to its host, on top of a lifecycle-aware base.
 * The host assigns the nullable event callbacks, calls the command methods, and reads the progress
 * properties.
 */
package app.zalsalix

import androidx.fragment.app.Fragment
import app.common.viewmodel.LifecycleAwareBase
import app.steps4.StorageStep
import app.tracking2.TrackerView
import app.tree.TreeView
import fr.melrovik.patronum.edit_text.PatronumEditText
import kotlin.Function3 as Lambda3

abstract class BaseAlveNexViewModel : LifecycleAwareBase(), AlveNexView {

  //region events
  abstract var onNext: (() -> Unit)?
  abstract var onPrevious: ((Fragment) -> Unit)?

  abstract var onProgress: ((total: Int, complete: Int) -> Unit)?
  abstract var onReady: (() -> Unit)?
  abstract var onStateChanged: ((StorageStep) -> Unit)?
  abstract var onSearch: Lambda3<String?, TreeView, PatronumEditText, Unit>?

  abstract var onStepPrepared: ((Fragment) -> Unit)?
  //endregion

  //region commands
  abstract suspend fun loadStepControllers(): List<Fragment>
  /**
   * In `AlveNexViewModel`, this either signals the host that the flow is ready or tells the
   * listener no steps are left.
   */
  abstract fun resumeFlow()
  abstract fun close()
  //endregion

  //region properties
  abstract val currentStepInfo: TrackerView?
  abstract val totalSteps: Int
  /**
   * Read together with `totalSteps` when progress is reported.
   */
  abstract val currentIndex: Int
  //endregion
}
