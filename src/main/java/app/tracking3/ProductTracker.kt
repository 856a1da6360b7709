package app.tracking3

import analytics.EventHandler
import analytics.TrackingEvent
import app.housing2.AnalyticsParam
import app.housing2.AnalyticsParam.AnalyticsKey.Product
import app.housing2.ContractType2

/**
 * A tracker wrapper for product related events. It can automatically add the product analytics
 * param to all tracked event for convenience
 */
class ProductTracker(
        private val tracker: EventHandler,
        private val productType: ContractType2?,
) : EventHandler by tracker {

    override fun track(item: TrackingEvent, vararg arguments: AnalyticsParam) {
        val newArguments = arguments.toList().addProductArguments()
        tracker.track(item, *newArguments.toTypedArray())
    }

    /**
     * Product is added only when productType is non-null. Otherwise the caller's arguments pass
     * through unchanged, copied into a new list.
     */
    private fun List<AnalyticsParam>.addProductArguments(): List<AnalyticsParam> {
        return toMutableList().also { list ->
            productType?.let { list.add(AnalyticsParam.StringParam(Product, it.value)) }
        }
    }
}
