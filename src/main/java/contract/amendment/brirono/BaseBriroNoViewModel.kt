/*
 * Declares the state and callbacks of a step-by-step amendment flow screen. Hosts set the nullable
 * listener properties to receive back, progress, screen and message events, read the current step
 * and step count, and drive the flow through onStart, onBackPressed and onClose.
 */
package contract.amendment.brirono

import androidx.fragment.app.Fragment
import app.common.viewmodel.LifecycleAwareBase
import app.subscription.search2.SearchViewContext
import app.tracking2.TrackerView
import app.tree.TreeView

abstract class BaseBriroNoViewModel : LifecycleAwareBase(), BriroNoContract {

    abstract var backListener: (() -> Unit)?

    abstract var progressListener: ((Int, Int) -> Unit)?

    abstract var stepChangeListener: ((Fragment) -> Unit)?

    abstract var screenListener: ((Fragment) -> Unit)?

    abstract var messageListener: ((title: String, icon: TreeView, context: SearchViewContext) -> Unit)?

    abstract var completionListener: (() -> Unit)?

    abstract val currentStep: Int

    abstract val stepCount: Int

    abstract val currentItem: TrackerView?

    abstract suspend fun getScreens(): List<Fragment>

    abstract fun onBackPressed()

    abstract fun onClose()

    abstract fun onStart()
}
