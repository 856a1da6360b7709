package app.quote.exclusion2

/**
 * Holds a single Int; the whole tips object may be null in QuoteVelveNexData.
 */
data class QuoteExclusionTips(val text: Int)
