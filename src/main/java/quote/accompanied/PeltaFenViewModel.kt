/*
 * Runs a step-by-step quote flow. A StepNavigator picks the next or previous step, QuoteStepRouter
 * turns each step into a Fragment, and the host gets it through stepCallback and progressCallback.
 * At the end, the repository summary goes to the listener. Every callback and the listener are
 * optional and are skipped when null.
 */
package quote.accompanied

import androidx.fragment.app.Fragment
import app.exclusion4.ExclusionHolder
import app.local.StepSource
import app.steps2.StepNavigator
import app.tracking2.TrackerView
import analytics.EventHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import routing.QuoteStepRouter
import signup.explanation.tracker.SignupExplanationTracker

class PeltaFenViewModel(
    private val repository: StepSource,
    private var stack: StepNavigator,
    private val tracker: EventHandler,
    private val listener: QuoteViewModelListener?,
) : BaseQuoteViewModel() {

    override var progressCallback: ((Int, Int) -> Unit)? = null
    override var stepCallback: ((Fragment) -> Unit)? = null
    override var resultCallback: ((Fragment) -> Unit)? = null
    override var cancelCallback: (() -> Unit)? = null
    override var backCallback: (() -> Unit)? = null
    override var completionCallback: (() -> Unit)? = null

    private fun notifyDriverStepReady() {
        val driver = repository.getSummary()
        listener?.onDriverStepReady(driver, this)
    }

    /**
     * A null step throws IllegalStateException; any other step is routed with this view model as
     * its navigator.
     */
    private suspend fun prepareStep(step: SignupExplanationTracker?): Fragment =
        step?.let {
            QuoteStepRouter.routeStep(step, repository, this, tracker)
        } ?: error("Attempt to prepare controller for a null step")


    private fun requestNextStep(step: SignupExplanationTracker?) {
        val nextStep = stack.advanceWith(step)
        // A null next step means the flow has no more steps, so the driver summary is reported
        // instead of a fragment.
        if (nextStep == null) {
            notifyDriverStepReady()
        } else {
            // Routing suspends, so it runs on the main dispatcher, and progress is reported only
            // after the fragment is delivered.
            scope.launch(Dispatchers.Main) {
                val fragment = prepareStep(nextStep)
                stepCallback?.invoke(fragment)
                progressCallback?.invoke(currentStep, totalSteps)
            }
        }
    }

    /**
     * Rebuilds one fragment for each passed step, in the navigator's order.
     */
    override suspend fun restoreAllFragments(): List<Fragment> =
        stack.getPassedSteps().map { prepareStep(it) }

    override fun complete() {
        val previousStep = stack.goBack()
        // When goBack yields no step, the listener is told the quote finished; otherwise the host
        // is notified and progress refreshed.
        if (previousStep == null) {
            listener?.onQuoteFinished(this)
        } else {
            completionCallback?.invoke()
            progressCallback?.invoke(currentStep, totalSteps)
        }
    }

    override val currentStep: Int
        get() = stack.getProgress()

    override val totalSteps: Int
        get() = stack.getStepCount()

    override val stepInfo: TrackerView?
        get() = stack.getCurrentStep()?.trackerView

    override fun onCancel() {
        listener?.onCancelled(this)
    }

    override suspend fun requestNext(
        localExclusion: ExclusionHolder?,
        remoteResult: (Result<ExclusionHolder?>) -> Unit,
        completion: () -> Unit,
    ) {
        // remoteResult is never invoked here; completion runs before the next step is requested
        // with null.
        completion()
        requestNextStep(null)
    }

    override fun onFinished() {
        //No-op
    }
}
