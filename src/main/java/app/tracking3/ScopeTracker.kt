/*
 * Wraps another EventHandler and appends a param built from a ServiceType, under the Context key,
 * to every tracked event. Errors and the handler name are forwarded unchanged.
 */
package app.tracking3

import analytics.EventHandler
import analytics.TrackingEvent
import app.housing2.AnalyticsParam
import app.housing2.AnalyticsParam.AnalyticsKey
import app.housing2.AnalyticsParam.StringParam
import app.housing2.ServiceType

/**
 * EventHandler decorator class that adds a context query parameter
 */
class ScopeTracker(private val tracker: EventHandler,
                   private val context: ServiceType) : EventHandler {

    private fun addScopeArgument(arguments: List<AnalyticsParam>): List<AnalyticsParam> {
        val all = arguments.toMutableList()
        // Uses the Context key, the same key ContextTracker writes, so stacking both decorators
        // sends two Context params.
        all.add(StringParam(AnalyticsKey.Context, context.value))
        return all
    }

    override fun onError(exception: Throwable) {
        tracker.onError(exception)
    }

    override val name: String?
        get() = tracker.name

    override fun track(item: TrackingEvent, vararg arguments: AnalyticsParam) {
        val enhancedArguments = addScopeArgument(arguments.toList())
        tracker.track(item, *enhancedArguments.toTypedArray())
    }

}
