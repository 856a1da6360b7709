/*
 * Wraps another EventHandler and passes errors, the name and tracked events through to it. When
 * the mutable state is non-null, each track call adds a State parameter holding it after the
 * caller's arguments. State is read at every call, so later changes affect the events that follow.
 */
package analytics.tracker

import analytics.EventHandler
import analytics.TrackingEvent
import app.housing2.AnalyticsParam

class StatefulTracker(private val tracker : EventHandler) : EventHandler {
    var state : String? = null

    override fun onError(exception: Throwable) {
        tracker.onError(exception)
    }

    override val name: String?
        get() = tracker.name

    private fun appendState(arguments: List<AnalyticsParam>): List<AnalyticsParam> {
        val newArguments = arguments.toMutableList()
        // A null state adds nothing, so the arguments are forwarded unchanged.
        state?.let { newArguments += AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.State, it) }
        return newArguments
    }

    override fun track(item: TrackingEvent, vararg arguments: AnalyticsParam) {
        val newArguments = appendState(arguments.toList())
        tracker.track(item, *newArguments.toTypedArray())
    }
}
