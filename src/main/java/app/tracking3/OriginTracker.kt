/*
 * Wraps another EventHandler and appends an Origin param, fixed at construction, to every tracked
 * event. Errors and the handler name are forwarded unchanged.
 */
package app.tracking3

import analytics.EventHandler
import analytics.TrackingEvent
import app.housing2.AnalyticsParam
import app.housing2.AnalyticsParam.AnalyticsKey
import app.housing2.AnalyticsParam.StringParam

/**
 * EventHandler decorator class that adds an `origin` query parameter
 */
class OriginTracker(private val tracker: EventHandler,
                    private val origin: Origin) : EventHandler {

    /**
     * These two entries supply the only strings this class can send as the origin.
     */
    enum class Origin(val value: String) {
        ContractDetail("contractDetail"),
        Proofs("proofs")
    }

    private fun addOriginArgument(arguments: List<AnalyticsParam>): List<AnalyticsParam> {
        val all = arguments.toMutableList()
        // Added after the caller's arguments, so a caller-supplied Origin param would appear
        // twice.
        all.add(StringParam(AnalyticsKey.Origin, origin.value))
        return all
    }

    override fun onError(exception: Throwable) {
        tracker.onError(exception)
    }

    override val name: String?
        get() = tracker.name

    override fun track(item: TrackingEvent, vararg arguments: AnalyticsParam) {
        val enhancedArguments = addOriginArgument(arguments.toList())
        tracker.track(item, *enhancedArguments.toTypedArray())
    }

}
