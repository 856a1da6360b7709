/*
 * Decorates an event handler with a SubProductTypeWorkflow parameter that is fixed at construction
 * and sent only when it is non-null.
 */
package app.tracking3

import analytics.EventHandler
import analytics.TrackingEvent
import app.housing2.AnalyticsParam

class SubProductTypeTracker(
    private val tracker: EventHandler
) : EventHandler by tracker {
    /**
     * Left null by the primary constructor, so that form adds nothing to events.
     */
    private var subProductType: String? = null

    /**
     * Runs the primary constructor first and then stores the workflow value; passing null behaves
     * like the primary constructor.
     */
    constructor(
        tracker: EventHandler,
        subProductTypeWorkflow: String?
    ) : this(tracker) {
        subProductType = subProductTypeWorkflow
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
        subProductType?.let { params ->
            finalParams.add(
                AnalyticsParam.StringParam(
                    key = AnalyticsParam.AnalyticsKey.SubProductTypeWorkflow,
                    value = params
                )
            )
        }
        return finalParams
    }
}
