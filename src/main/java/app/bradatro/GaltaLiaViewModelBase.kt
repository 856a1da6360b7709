package app.bradatro

import androidx.fragment.app.Fragment
import app.common.viewmodel.LifecycleAwareBase
import app.flow5.SelectionStep
import app.subscription.search2.SearchViewContext
import app.tracking2.TrackerView
import app.tree.TreeView
import kotlin.Function3 as Lambda3

/**
 * Contract for the address swap step flow; the host registers callbacks through the setters, and
 * null clears one.
 */
abstract class GaltaLiaViewModelBase : LifecycleAwareBase(), CombinedServiceApi {
    abstract val currentIndex: Int
    abstract val currentScreen: TrackerView?
    abstract val stepCount: Int

    /**
     * on complete steps
     */
    abstract fun setOnCompletion(handler: (() -> Unit)?)

    /**
     * search handler
     */
    abstract fun setOnSearch(handler: Lambda3<String, TreeView, SearchViewContext, Unit>?)

    /**
     * when the controller is ready
     */
    abstract fun setOnControllerReady(handler: ((Fragment) -> Unit)?)

    /**
     * creating the controllers for the visited steps
     */
    abstract suspend fun createControllers(): List<Fragment>

    /**
     * to react when an exclusion is triggered
     */
    abstract fun setOnExclusion(handler: ((SelectionStep) -> Unit)?)

    /**
     * Moves back one step, or leaves the flow when there is none.
     */
    abstract fun onBackRequested()

    /**
     * exiting the flow
     */
    abstract fun onExit()

    abstract fun setOnBack(handler: (() -> Unit)?)

    /**
     * Handler is called with stepCount first, then currentIndex.
     */
    abstract fun setOnProgress(handler: ((Int,Int) -> Unit)?)

    abstract fun setOnControllerUpdate(handler: ((Fragment) -> Unit)?)
}
