/*
 * Decorates another EventHandler: it forwards errors and the name unchanged and adds optional
 * attribute parameters to every tracked event. Callers may set the four nullable properties at any
 * time, and each track call reads their current values.
 */
package app.tracking

import analytics.EventHandler
import analytics.TrackingEvent
import app.housing2.AnalyticsParam

class AttributesTracker(
    private val tracker: EventHandler
) : EventHandler {

    override val name: String?
        get() = tracker.name

    /**
     * Each value is added only while non-null; booleans are sent as yes or no strings, counts as
     * int params.
     */
    var appointment: Boolean? = null
    var overdue: Boolean? = null
    var nonCompliantContracts: Int? = null
    var currentClaims: Int? = null

    /**
     * Copies the caller's parameters and appends the extras after them in a fixed order:
     * appointment, overdue, non-compliant contracts, current claims.
     */
    private fun appendArguments(arguments: List<AnalyticsParam>): List<AnalyticsParam> {
        val args = arguments.toMutableList()
        appointment?.let {
            val rendezVousAValider = if (it) "yes" else "no"
            val argument = AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Appointment, rendezVousAValider)
            args.add(argument)
        }
        overdue?.let {
            val isOverdue = if (it) "yes" else "no"
            val argument = AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Overdue, isOverdue)
            args.add(argument)
        }
        nonCompliantContracts?.let {
            val argument = AnalyticsParam.IntParam(AnalyticsParam.AnalyticsKey.NonCompliantContracts, it)
            args.add(argument)
        }
        currentClaims?.let {
            val argument = AnalyticsParam.IntParam(AnalyticsParam.AnalyticsKey.CurrentClaims, it)
            args.add(argument)
        }
        return args
    }

    override fun onError(exception: Throwable) {
        tracker.onError(exception)
    }

    /**
     * With overdue = true and the rest null, a call with one param forwards two: that param, then
     * Overdue = yes.
     */
    override fun track(item: TrackingEvent, vararg arguments: AnalyticsParam) {
        val args = appendArguments(arguments.toList())
        tracker.track(item, *args.toTypedArray())
    }

}
