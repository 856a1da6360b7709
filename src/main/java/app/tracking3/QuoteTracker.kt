package app.tracking3

import analytics.EventHandler
import analytics.TrackingEvent
import app.housing2.AnalyticsParam
import app.housing2.AnalyticsParam.AnalyticsKey.QuoteId
import quotes.SubscriptionQuote

/**
 * A tracker wrapper for quote related events. It can automatically add quote related analytics
 * param (like quoteId) to all tracked event for convenience
 */
class QuoteTracker(
    private val tracker: EventHandler,
) : EventHandler by tracker {
    constructor(tracker: EventHandler, quote: SubscriptionQuote?) : this(tracker) {
        quoteId = quote?.number
    }

    /**
     * This initializer runs as part of the primary constructor, before the secondary constructor
     * body. The quoteNumber assigned there is therefore kept, while the primary constructor alone
     * leaves quoteId null.
     */
    private var quoteId: String? = null

    override fun track(item: TrackingEvent, vararg arguments: AnalyticsParam) {
        val newArguments = arguments.toList().addQuoteArguments()
        tracker.track(item, *newArguments.toTypedArray())
    }

    private fun List<AnalyticsParam>.addQuoteArguments(): List<AnalyticsParam> {
        return toMutableList().also { list ->
            quoteId?.let { list.add(AnalyticsParam.StringParam(QuoteId, it)) }
        }
    }
}
