package app.quote.exclusion2

/**
 * Defines which navigation actions are possible: going back and opening the chat; selectedContractId
 * is the contract the exclusion is about, when a flow has one
 */
data class QuoteExclusionContextNavigation(
    val canBack: Boolean = true,
    val canChat: Boolean = true,
    val selectedContractId: String? = null,
)
