/*
 * Declares what a step-by-step subscription flow offers its host. The host assigns the callback
 * properties to receive fragments and back, search, finish and progress events. The flow exposes
 * its read-only step position and builds the fragment for the current step.
 */
package quote.flow2

import androidx.fragment.app.Fragment
import app.search5.SearchScreen
import app.subscription.search2.SearchViewContext
import app.subscription.search2.SubscriptionStep
import app.tracking2.TrackerView
import app.tree.TreeView
import kotlin.Function3 as Lambda3
import kotlin.Function4 as Lambda4

interface FlowController : SearchScreen {

    var backCallback: (() -> Unit)?

    var searchCallback: Lambda3<String, TreeView, SearchViewContext, Unit>?

    var stepCallback: ((Fragment) -> Unit)?

    var secondaryCallback: ((Fragment) -> Unit)?

    var finishCallback: (() -> Unit)?

    val isContractPaid: Boolean

    val currentStepIndex: Int

    /**
     * StepController returns the navigator's total step count here, not a percentage.
     */
    val progress: Int

    val stepState: SubscriptionStep?

    var progressCallback: Lambda4<SubscriptionStep?, Int, Int?, Boolean, Unit>?

    val stepIcon: TrackerView?

    fun createCurrentFragment(): Fragment
}
