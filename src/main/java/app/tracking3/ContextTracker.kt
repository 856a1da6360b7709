/*
 * Wraps another EventHandler and appends a Context param, taken from the ServiceRequestType given
 * at construction, to every tracked event. Errors and the handler name go straight to the wrapped
 * handler.
 */
package app.tracking3

import analytics.EventHandler
import analytics.TrackingEvent
import app.housing2.AnalyticsParam
import app.housing2.AnalyticsParam.AnalyticsKey
import app.housing2.AnalyticsParam.StringParam
import app.housing2.ServiceRequestType

/**
 * EventHandler decorator class that adds a context query parameter
 */
class ContextTracker(private val tracker: EventHandler, private val context: ServiceRequestType) : EventHandler {

    private fun addContextArgument(arguments: List<AnalyticsParam>): List<AnalyticsParam> {
        val all = arguments.toMutableList()
        // Always added after the caller's arguments, even if they already hold a Context param.
        all.add(StringParam(AnalyticsKey.Context, context.value))
        return all
    }

    override fun onError(exception: Throwable) {
        tracker.onError(exception)
    }

    override val name: String?
        get() = tracker.name

    override fun track(item: TrackingEvent, vararg arguments: AnalyticsParam) {
        val enhancedArguments = addContextArgument(arguments.toList())
        tracker.track(item, *enhancedArguments.toTypedArray())
    }

}
