/*
 * Decorates an event handler so tracked events carry the current quoteId when it is set. The
 * simulation id is not sent from here; it is pushed into the wrapped handler instead.
 */
package app.tracking3

import analytics.EventHandler
import analytics.TrackingEvent
import app.housing2.AnalyticsParam

class QuoteIdTracker(
    private val tracker: EventHandler
) : EventHandler by tracker {
    var quoteId: String? = null
    var simulationId: String? = null

    override fun track(
        item: TrackingEvent,
        vararg arguments: AnalyticsParam
    ) {
        val finalParams = appendContext(arguments = arguments.toList())
        tracker.track(item, *finalParams.toTypedArray())
    }

    private fun appendContext(arguments: List<AnalyticsParam>): MutableList<AnalyticsParam> {
        val finalParams = arguments.toMutableList()
        quoteId?.let { params ->
            finalParams.add(
                AnalyticsParam.StringParam(
                    key = AnalyticsParam.AnalyticsKey.QuoteId,
                    value = params
                )
            )
        }
        return finalParams
    }

    /**
     * Takes effect only when the directly wrapped handler is a SimulationTracker; otherwise the
     * call does nothing.
     */
    fun applySimulationId(simulationId: String?) {
        (tracker as? SimulationTracker)?.simulationId = simulationId
    }
}
