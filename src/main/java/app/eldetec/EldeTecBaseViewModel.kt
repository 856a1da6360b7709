/*
 * Abstract base for a step-by-step flow view model that takes on the lifecycle, remote request,
 * search, step callback, search view and search data roles. It adds a flow contract on top of
 * them. Setters register nullable callbacks for back, search, fragment display, events, cancel and
 * progress. goBack, exit and getControllers drive navigation, and stepIndex, stepCount and
 * getCurrentStep report where the flow stands.
 */
package app.eldetec

import androidx.fragment.app.Fragment
import app.common.viewmodel.LifecycleAwareBase
import app.housing.quote.EldeTecStepEvent
import remote.request.RemoteRequester
import app.search2.SearchView2 as SearchView
import app.search.data.SearchDataSource
import app.searchable.Searchable
import app.steps.callback.StepCallback
import app.subscription.search2.SearchViewContext
import app.tracking2.TrackerView
import app.tree.TreeView

abstract class EldeTecBaseViewModel :
    LifecycleAwareBase(),
    RemoteRequester,
    Searchable,
    StepCallback,
    SearchView,
    SearchDataSource {
    abstract fun setOnBack(onBack: (() -> Unit)?)

    abstract fun setSearchCallback(
        searchCallback: ((householdId: String, page: TreeView, searchViewContext: SearchViewContext) -> Unit)?
    )

    abstract fun setFragmentCallback(fragmentCallback: ((Fragment) -> Unit)?)

    /**
     * Suspending, so callers must run it inside a coroutine.
     */
    abstract suspend fun getControllers(): List<Fragment>

    abstract fun setEventCallback(eventCallback: ((EldeTecStepEvent) -> Unit)?)

    abstract fun goBack()

    abstract fun exit()

    abstract val stepCount: Int

    abstract val stepIndex: Int

    abstract fun setOnCancel(onCancel: (() -> Unit)?)

    /**
     * The callback receives the current step index and the total step count, and passing null
     * clears it.
     */
    abstract fun setStepCallback(stepCallback: ((index: Int, count: Int) -> Unit)?)

    abstract fun getCurrentStep(): TrackerView?

    abstract fun setSecondaryFragmentCallback(secondaryFragmentCallback: ((Fragment) -> Unit)?)
}
