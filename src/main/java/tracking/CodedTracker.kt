/*
 * Wraps an EventHandler so this track overload forwards each event with the caller's parameters
 * plus a Code parameter holding the fixed code; other members delegate unchanged.
 */
package tracking

import analytics.EventHandler
import analytics.TrackingEvent
import app.housing2.AnalyticsParam

class CodedTracker(
    private val delegate: EventHandler,
    private val code: String
) : EventHandler by delegate {

    private fun List<AnalyticsParam>.appendCode(): List<AnalyticsParam> =
        toMutableList().apply {
            // The code parameter is always added last, after the caller's parameters.
            add(AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Code, code))
        }

    override fun track(item: TrackingEvent, vararg arguments: AnalyticsParam) {
        delegate.track(item, *arguments.toList().appendCode().toTypedArray())
    }
}
