package app.tracking3

import analytics.EventHandler
import analytics.TrackingEvent
import app.housing2.AnalyticsParam
import app.housing2.AnalyticsParam.AnalyticsKey.Origin
import app.housing2.AnalyticsParam.AnalyticsKey.Reason
import app.housing2.ChangeRequestType

/**
 * A tracker wrapper for address move-related events. It can automatically add analytics param to all tracked event for convenience
 */
class EldeTecTracker(private val tracker: EventHandler) : EventHandler by tracker {

    override fun track(item: TrackingEvent, vararg arguments: AnalyticsParam) {
        val newArguments = arguments.toList().addEldeTecArguments()
        tracker.track(item, *newArguments.toTypedArray())
    }

    /**
     * Both params are always appended with fixed values after the caller's. If a caller passes
     * Reason or Origin, both entries reach tracker rather than being replaced.
     */
    private fun List<AnalyticsParam>.addEldeTecArguments(): List<AnalyticsParam> {
        return toMutableList().also { list ->
            list.add(AnalyticsParam.StringParam(Reason, ChangeRequestType.EldeTec.value))
            list.add(AnalyticsParam.StringParam(Origin, "contract"))

        }
    }
}
