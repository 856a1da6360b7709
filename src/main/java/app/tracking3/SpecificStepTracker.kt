/*
 * Decorates an event handler so every tracked event carries a SpecificStep parameter holding the
 * value of the vehicle type given at construction. All other handler members are delegated
 * unchanged.
 */
package app.tracking3

import analytics.EventHandler
import analytics.TrackingEvent
import app.housing2.AnalyticsParam
import app.housing2.VehicleType

class SpecificStepTracker(
    private val tracker: EventHandler,
    private val type: VehicleType
) : EventHandler by tracker {

    override fun track(
        item: TrackingEvent,
        vararg arguments: AnalyticsParam
    ) {
        val finalParams = appendContext(arguments = arguments.toList())
        tracker.track(item, *finalParams.toTypedArray())
    }

    /**
     * The caller's parameters keep their order, and SpecificStep is appended last.
     */
    private fun appendContext(arguments: List<AnalyticsParam>): MutableList<AnalyticsParam> {
        val finalParams = arguments.toMutableList()
        finalParams.add(
            AnalyticsParam.StringParam(
                key = AnalyticsParam.AnalyticsKey.SpecificStep,
                value = type.value
            )
        )
        return finalParams
    }
}
