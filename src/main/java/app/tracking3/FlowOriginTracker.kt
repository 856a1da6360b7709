/*
 * Decorates an event handler so every tracked event carries an Origin parameter set to the label
 * of the claim origin given at construction.
 */
package app.tracking3

import analytics.EventHandler
import analytics.TrackingEvent
import app.housing2.AnalyticsParam

class FlowOriginTracker(
    private val tracker: EventHandler,
    private val origin: ClaimOrigin
) : EventHandler by tracker {

    override fun track(
        item: TrackingEvent,
        vararg arguments: AnalyticsParam
    ) {
        val finalParams = appendContext(arguments = arguments.toList())
        tracker.track(item, *finalParams.toTypedArray())
    }

    /**
     * There is no check for an existing Origin key, so a caller's own Origin param stays and this
     * one follows it.
     */
    private fun appendContext(arguments: List<AnalyticsParam>): MutableList<AnalyticsParam> {
        val finalParams = arguments.toMutableList()
        finalParams.add(
            AnalyticsParam.StringParam(
                key = AnalyticsParam.AnalyticsKey.Origin,
                value = origin.label
            )
        )
        return finalParams
    }
}
