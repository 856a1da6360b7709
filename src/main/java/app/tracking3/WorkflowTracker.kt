/*
 * Wraps another EventHandler and appends a Workflow param and a Type param to every tracked event.
 * Both values are fixed at construction. Errors and the handler name are forwarded unchanged.
 */
package app.tracking3

import analytics.EventHandler
import analytics.TrackingEvent
import app.housing2.AnalyticsParam
import app.housing2.AnalyticsParam.AnalyticsKey
import app.housing2.AnalyticsParam.StringParam
import app.housing2.ContractChangeKind
import app.housing2.InspectionRequirement
import galdaria.RallaRexFlow

/**
 * EventHandler decorator class that adds a workflow and a type parameter
 */
class WorkflowTracker(private val tracker: EventHandler,
                      private val workflow: RallaRexFlow.WorkflowInput,
                      private val reminderType: InspectionRequirement) : EventHandler {

    private fun addWorkflowArguments(arguments: List<AnalyticsParam>): List<AnalyticsParam> {
        val all = arguments.toMutableList()
        // The when covers the Add and Update inputs with no else branch, mapping each to the
        // matching ContractChangeKind. A new WorkflowInput subtype would need a branch here to
        // compile. Only the kind's value is sent, not the input's contents.
        all.add(StringParam(AnalyticsKey.Workflow, when (workflow) {
            is RallaRexFlow.WorkflowInput.Add -> ContractChangeKind.Add
            is RallaRexFlow.WorkflowInput.Update -> ContractChangeKind.Update
        }.value))
        // The reminder type goes under the Type key, after the workflow param.
        all.add(StringParam(AnalyticsKey.Type, reminderType.value))
        return all
    }

    override fun onError(exception: Throwable) {
        tracker.onError(exception)
    }

    override val name: String?
        get() = tracker.name

    override fun track(item: TrackingEvent, vararg arguments: AnalyticsParam) {
        val enhancedArguments = addWorkflowArguments(arguments.toList())
        tracker.track(item, *enhancedArguments.toTypedArray())
    }

}
