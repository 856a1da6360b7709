/*
 * Wraps an event handler so every tracked event also carries a Choices parameter, taken from the
 * vehicle count option given at construction. All other handler members go straight to the wrapped
 * handler through delegation.
 */
package app.tracking3

import analytics.EventHandler
import analytics.TrackingEvent
import app.housing2.AnalyticsParam
import app.housing2.VehicleCountOption

class ChoicesTracker(
    private val tracker: EventHandler,
    private val choice: VehicleCountOption
) : EventHandler by tracker {

    override fun track(
        item: TrackingEvent,
        vararg arguments: AnalyticsParam
    ) {
        val finalParams = appendContext(arguments = arguments.toList())
        tracker.track(item, *finalParams.toTypedArray())
    }

    /**
     * Copies the caller's parameters and appends Choices last, so the caller's order is kept.
     */
    private fun appendContext(arguments: List<AnalyticsParam>): MutableList<AnalyticsParam> {
        val finalParams = arguments.toMutableList()
        finalParams.add(
            AnalyticsParam.StringParam(
                key = AnalyticsParam.AnalyticsKey.Choices,
                value = choice.value
            )
        )
        return finalParams
    }
}
