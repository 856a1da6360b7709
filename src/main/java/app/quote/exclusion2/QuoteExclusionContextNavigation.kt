package app.quote.exclusion2

/**
 * Defines which navigation actions are possible: going back and opening the chat
 */
data class QuoteExclusionContextNavigation(
    val canBack: Boolean = true,
    val canChat: Boolean = true
)
