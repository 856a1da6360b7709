/*
 * Decorates an event handler so each tracked event carries the simulation id when it is set, plus
 * a Reason parameter fixed to the quote change request value. At construction it also maps the
 * quote status to a product type and hands it to the wrapped handler when that handler is a
 * WorkflowTracker2, so workflow events report the product.
 */
package app.tracking3

import analytics.EventHandler
import analytics.TrackingEvent
import app.housing2.AnalyticsParam
import app.housing2.ChangeRequestType
import product.ProductType
import quote.status.QuoteStatus

class SimulationTracker(
    private val tracker: EventHandler,
    quoteType: QuoteStatus,
) : EventHandler by tracker {
    var simulationId: String? = null

    init {
        applyQuoteType(tracker, quoteType)
    }

    override fun track(
        item: TrackingEvent,
        vararg arguments: AnalyticsParam
    ) {
        val finalParams = appendContext(arguments = arguments.toList())
        tracker.track(item, *finalParams.toTypedArray())
    }

    private fun appendContext(arguments: List<AnalyticsParam>): MutableList<AnalyticsParam> {
        val finalParams = arguments.toMutableList()
        simulationId?.let { params ->
            finalParams.add(
                AnalyticsParam.StringParam(
                    key = AnalyticsParam.AnalyticsKey.SimulationId,
                    value = params
                )
            )
        }
        // Added on every event, whether or not simulationId is set.
        finalParams.add(
            AnalyticsParam.StringParam(
                key = AnalyticsParam.AnalyticsKey.Reason,
                value = ChangeRequestType.Quote.value
            )
        )
        return finalParams
    }

    private fun applyQuoteType(
        tracker: EventHandler,
        quoteType: QuoteStatus
    ) {
        // Each quote status subtype maps to one product type. Only the directly wrapped handler is
        // checked, so a WorkflowTracker2 deeper in a chain is not updated.
        val telbeVik = when (quoteType) {
            is QuoteStatus.CarStatus -> ProductType.Car
            is QuoteStatus.HousingStatus -> ProductType.Housing
            is QuoteStatus.MobileStatus -> ProductType.Mobile
            is QuoteStatus.MotoStatus -> ProductType.Moto
        }
        (tracker as? WorkflowTracker2)?.selectProductType(telbeVik)
    }

}
